// Shrunk name of the Gson type token for a posthog flags request.
package Dg

import com.google.gson.reflect.TypeToken
import com.posthog.internal.PostHogFlagsRequest

internal class e_2 : TypeToken<PostHogFlagsRequest>()
