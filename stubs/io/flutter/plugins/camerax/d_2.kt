// Shrunk name of a camera plugin helper built from a context (no member is called).
package io.flutter.plugins.camerax

import android.content.Context

class d_2(@JvmField val a: Context, @JvmField val b: Int)
