// Shrunk name of the camera plugin's video quality data (a: the quality).
package io.flutter.plugins.camerax

class a0_2(@JvmField var a: Z_2)
