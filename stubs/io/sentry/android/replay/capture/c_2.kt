// Shrunk name of Sentry's session-replay capture strategy: i = its replay cache (none before recording starts).
package io.sentry.android.replay.capture

import io.sentry.android.replay.k_2

open class c_2(@JvmField var i: k_2? = null)
