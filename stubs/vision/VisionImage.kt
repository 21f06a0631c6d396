// Stands in for ML Kit's input image: a bitmap, or a camera image with its size and rotation, for a detector.
package vision

import android.graphics.Bitmap
import android.media.Image

class VisionImage private constructor(
    val bitmap: Bitmap?,
    val mediaImage: Image?,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
) {
    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)

    constructor(image: Image, width: Int, height: Int, rotationDegrees: Int) :
        this(null, image, width, height, checkRotation(rotationDegrees))

    companion object {
        fun checkRotation(rotationDegrees: Int): Int {
            require(rotationDegrees in setOf(0, 90, 180, 270)) { "Rotation must be 0, 90, 180 or 270, not $rotationDegrees" }
            return rotationDegrees
        }
    }
}
