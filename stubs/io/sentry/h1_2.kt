// Shrunk name of Sentry's fire-and-forget sender: a directory processor bound to a path and its File (plain stand-in).
package io.sentry

import java.io.File

class h1_2(@JvmField val a: ILogger, @JvmField val b: String, @JvmField val c: Any, @JvmField val d: File)
