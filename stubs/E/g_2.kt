// Shrunk name of the camera library's capture request options: a the options bundle.
package E

class g_2(@JvmField val a: androidx.camera.core.impl.v0_2)
