// Stands in for the media renderer's capability flags: the support levels are or-ed into one int.
package capabilities

object Capabilities {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAcceleration: Int) =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAcceleration
}
