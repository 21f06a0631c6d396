// Shrunk name of the Gson type token for a list of posthog events.
package Dg

import com.google.gson.reflect.TypeToken
import com.posthog.PostHogEvent

class h_2 : TypeToken<List<PostHogEvent>>()
