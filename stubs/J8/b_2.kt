// Shrunk name of the native crash handler's messages: c tells that its folder could not be read.
package J8

object b_2 {
    @JvmField val c: () -> String = { "Reading the native crash reports folder was denied." }
}
