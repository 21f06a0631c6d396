// Shrunk name of Sentry's session-replay frame: the screenshot file, its timestamp and the screen it shows.
package io.sentry.android.replay

import java.io.File

data class l_2(val screenshot: File, val timestamp: Long, val screen: String?)
