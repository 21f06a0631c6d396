// Shrunk name of the camera plugin's supported capture request keys.
package io.flutter.plugins.camerax

enum class F_2 { aELock }
