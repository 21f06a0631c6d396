// Shrunk name of a camera object: u its lock, w a pending request, v the camera to release, f(camera) releases it; a plain stand-in: the caller gives f.
package F

class Z_2(private val release: (Any) -> Unit) {
    @JvmField val u = Any()
    @JvmField var w: Any? = null
    @JvmField var v: Any? = null

    fun f(camera: Any) = release(camera)
}
