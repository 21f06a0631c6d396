// Stands in for the camera plugin's YUV converter: a YUV_420_888 frame to NV21 bytes or to a JPEG.
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import app.vision.CameraFrame
import java.io.ByteArrayOutputStream

object YuvConverter {
    /** Y rows, then V and U interleaved at half resolution, whatever the planes' strides. */
    fun yuvToNv21(frame: CameraFrame): ByteArray {
        val (y, u, v) = frame.delegate.mediaImage()!!.planes
        val w = frame.width
        val h = frame.height
        val out = ByteArray(w * h + 2 * (w / 2) * (h / 2))
        var i = 0
        for (r in 0 until h) for (c in 0 until w) out[i++] = y.buffer.get(r * y.rowStride + c * y.pixelStride)
        for (r in 0 until h / 2) for (c in 0 until w / 2) {
            out[i++] = v.buffer.get(r * v.rowStride + c * v.pixelStride)
            out[i++] = u.buffer.get(r * u.rowStride + c * u.pixelStride)
        }
        return out
    }

    /** The crop of the frame as a JPEG at the given quality, turned by `rotation` degrees. */
    fun yuvImageToJpegByteArray(frame: CameraFrame, crop: Rect, quality: Int, rotation: Int): ByteArray {
        val out = ByteArrayOutputStream()
        YuvImage(yuvToNv21(frame), ImageFormat.NV21, frame.width, frame.height, null).compressToJpeg(crop, quality, out)
        if (rotation == 0) return out.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return ByteArrayOutputStream().also { rotated.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
    }
}
