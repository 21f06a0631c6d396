// Shrunk name of the camera plugin's video quality enum.
package io.flutter.plugins.camerax

enum class Z_2 { SD, HD, FHD, UHD, LOWEST, HIGHEST }
