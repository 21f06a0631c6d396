// Shrunk name of the camera library's Camera2 config: f gives the option id of a capture request key.
package x

import android.hardware.camera2.CaptureRequest

object a_2 {
    @JvmStatic
    fun f(key: CaptureRequest.Key<*>): String = "camera2.captureRequest.option." + key.name
}
