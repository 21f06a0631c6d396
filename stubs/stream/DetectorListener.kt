// Stands in for the scanner plugin's result callback: a frame's barcodes, with the image size, to the controller.
package stream

import android.media.Image
import app.vision.CameraFrame
import scanner.ScannerController

class DetectorListener(
    private val controller: ScannerController,
    @Suppress("UNUSED_PARAMETER") frame: CameraFrame,
    private val image: Image,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (List<Any>) -> Unit {
    override fun invoke(barcodes: List<Any>) = controller.onResult(barcodes, image.width, image.height)
}
