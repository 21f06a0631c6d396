// Shrunk name of Channel.Factory: b = the default buffer of a BUFFERED channel (kotlinx.coroutines.channels.defaultBuffer, 64).
package Qj

object l_2 {
    @JvmField val b: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
