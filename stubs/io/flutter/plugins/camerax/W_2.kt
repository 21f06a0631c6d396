// Shrunk name of the camera plugin's resolution info (a: width, b: height).
package io.flutter.plugins.camerax

class W_2 {
    @JvmField var a: Long = 0
    @JvmField var b: Long = 0
}
