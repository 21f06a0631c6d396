// Shrunk name of a camera-core object with one posted step b(); a plain stand-in: the caller gives the step.
package androidx.camera.core.impl

fun interface b0_2 {
    fun b()
}
