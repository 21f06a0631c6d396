// Shrunk name of the Gson type token for one posthog event.
package Dg

import com.google.gson.reflect.TypeToken
import com.posthog.PostHogEvent

class C_2 : TypeToken<PostHogEvent>()
