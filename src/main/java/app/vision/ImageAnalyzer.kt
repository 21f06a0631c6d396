/*
 * Routes each camera frame to one of three handlers, picked by `mode`, with `target` cast to a
 * different type in each. Mode 0 hands the frame to another `Analyzer` unchanged. Mode 1 packs the
 * frame for a `Detector` in the detector's output format and sends it on the detector's executor,
 * then starts a `DetectorJob`. Any other mode turns the frame's media image into a `VisionImage`
 * and passes it to a `ScannerController`'s barcode scanner. In NORMAL speed, a shared
 * `isProcessing` flag drops frames that arrive while a scan is still running.
 */
package app.vision

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import imaging.YuvConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.CompletionListener
import options.DetectionSpeed
import scanner.ScanFailureListener
import scanner.ScannerController
import stream.Detector
import stream.DetectorJob
import stream.DetectorListener
import stream.FrameSender
import tasks.OnSuccessAdapter
import vision.VisionImage
import kotlinx.coroutines.Dispatchers

/**
 * `target` is cast without a check, so its type must match `mode`: 0 needs an `Analyzer`, 1 a
 * `Detector`, and any other value a `ScannerController`. A mismatch throws `ClassCastException` on
 * the first frame.
 */
class ImageAnalyzer(val target: Any, val mode: Int) : Analyzer {
    override fun analyze(imageProxy: CameraFrame) {
        when (mode) {
            0 -> (target as Analyzer).analyze(imageProxy)
            1 -> {
                val detector = target as Detector

                // With no sink the frame is only closed and `lastFrameTime` is left unchanged.
                if (detector.sink == null) {
                    imageProxy.close()
                } else {
                    detector.run {
                        when (format) {
                            Detector.OutputFormat.LUMINANCE_ONLY -> {
                                // Luminance-only output sends the raw planes plus the crop rect.
                                val data = Detector.planes(imageProxy)

                                executor.execute(FrameSender(this, metadata(imageProxy).apply {
                                    put("planes", data)
                                    put("cropRect", Detector.cropRect(imageProxy))
                                }, 1))
                            }

                            Detector.OutputFormat.FULL_JPEG -> {
                                // Compresses the whole frame at quality 80, using the frame's own
                                // rotation degrees.
                                val image = YuvConverter.yuvImageToJpegByteArray(
                                    imageProxy,
                                    Rect(0, 0, imageProxy.width, imageProxy.height),
                                    80,
                                    imageProxy.info.rotationDegrees()
                                )

                                executor.execute(FrameSender(this, metadata(imageProxy).apply {
                                    put("jpegImage", image)
                                    put("cropRect", Detector.cropRect(imageProxy))
                                }, 0))
                            }

                            Detector.OutputFormat.FULL_YUV -> {
                                // Full YUV output sends both an NV21 copy and the raw planes.
                                val rotated = YuvConverter.yuvToNv21(imageProxy)
                                val planes = Detector.planes(imageProxy)

                                executor.execute(FrameSender(this, metadata(imageProxy).apply {
                                    put("nv21Image", rotated)
                                    put("planes", planes)
                                    put("cropRect", Detector.cropRect(imageProxy))
                                }, 2))
                            }

                            // Media-image output is the only branch that sends no crop rect.
                            Detector.OutputFormat.MEDIA_IMAGE -> {
                                val planes = Detector.planes(imageProxy)

                                executor.execute(FrameSender(this, metadata(imageProxy).apply {
                                    put("planes", planes)
                                }, 3))
                            }
                        }

                        // The job is started after the send is queued, and `lastFrameTime` is then
                        // set to wall-clock milliseconds. It marks when dispatch ended, not when
                        // the job or the send finishes.
                        CoroutineScope(Dispatchers.Default).launch(
                            block = DetectorJob(this, imageProxy, null)
                        )
                        lastFrameTime = System.currentTimeMillis()
                    }
                }
            }

            else -> {
                // A frame without a media image is closed so the camera keeps delivering frames
                val image = imageProxy.delegate.mediaImage() ?: return imageProxy.close()
                val rotation = imageProxy.info.rotationDegrees()
                // The timestamp is taken before any decoding, so it comes before the JPEG decode
                // and rotation work.
                val elapsedRealtime = SystemClock.elapsedRealtime()

                Preconditions.checkNotNull(image, "Please provide a valid image")
                VisionImage.checkRotation(rotation)
                // Any format other than JPEG or YUV_420_888 throws `IllegalArgumentException`
                // here, before any buffer is read.
                Preconditions.checkArgument(
                    image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
                    "Only JPEG and YUV_420_888 are supported now"
                )
                val planes = image.planes

                val bufferSize: Int
                val inputImage: VisionImage
                if (image.format == ImageFormat.JPEG) {
                    // For JPEG the recorded size is the compressed byte count of the single plane.
                    bufferSize = image.planes[0].buffer.limit()
                    Preconditions.checkArgument(image.format == ImageFormat.JPEG, "Only JPEG is supported now")
                    val jpegPlanes = image.planes
                    if (jpegPlanes == null || jpegPlanes.size != 1) {
                        throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                    }
                    val buffer = jpegPlanes[0].buffer
                    // Rewinding makes the copy start at byte 0 even if the buffer was read before;
                    // `remaining` then equals the full length.
                    buffer.rewind()
                    val remaining = buffer.remaining()
                    val bytes = ByteArray(remaining)
                    buffer.get(bytes)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                    val width = bitmap.width
                    val height = bitmap.height
                    // Decoded JPEG pixels are rotated up front; YUV frames carry the rotation instead
                    val rotatedBitmap = if (rotation == 0) {
                        Bitmap.createBitmap(bitmap, 0, 0, width, height)
                    } else {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        // Rotating builds a new bitmap with swapped sides for quarter turns. A
                        // 640x480 JPEG at 90 degrees becomes 480x640, with filtering on.
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    }
                    inputImage = VisionImage(rotatedBitmap)
                } else {
                    // YUV planes are rewound so the scanner reads each buffer from its start; a
                    // null buffer is skipped.
                    for (plane in planes) {
                        if (plane.buffer != null) {
                            plane.buffer.rewind()
                        }
                    }
                    inputImage = VisionImage(image, image.width, image.height, rotation)
                    // Estimates a 4:2:0 frame from the Y plane. A Y limit of 307200 gives 307200 *
                    // 3 / 2 = 460800.
                    bufferSize = image.planes[0].buffer.limit() * 3 / 2
                }

                // Receives the format, the constant 5, the timestamp, height before width, the
                // buffer size and the rotation.
                zzmu.zza(
                    zzms.zzb("vision-common"),
                    image.format,
                    5,
                    elapsedRealtime,
                    image.height,
                    image.width,
                    bufferSize,
                    rotation
                )

                (target as ScannerController).run {
                    // In NORMAL speed a frame is dropped while the previous one is still being scanned
                    if (detectionSpeed == DetectionSpeed.NORMAL && isProcessing) {
                        // A dropped frame is closed here because no listener is attached to it.
                        imageProxy.close()
                        return
                    }

                    if (detectionSpeed == DetectionSpeed.NORMAL)
                        // The flag is set before scanning starts, so a frame that arrives
                        // meanwhile is caught by the check above.
                        isProcessing = true

                    // `imageProxy` goes to both the success and completion listeners, and the
                    // media image goes to the success listener. This method does not close the
                    // frame on this path.
                    barcodeScanner.process(inputImage)
                        .addOnSuccessListener(OnSuccessAdapter(DetectorListener(this, imageProxy, image, 1), 6))
                        .addOnFailureListener(ScanFailureListener(this, 0))
                        .addOnCompleteListener(
                            CompletionListener(
                                imageProxy,
                                9
                            )
                        )

                    if (detectionSpeed == DetectionSpeed.NORMAL)
                        // Only in NORMAL speed, a runnable bound to this controller is posted to
                        // the main looper after `detectionTimeout` milliseconds.
                        Handler(Looper.getMainLooper()).postDelayed(
                            com.transistorsoft.locationmanager.location.d_2(this, 28),
                            detectionTimeout
                        )
                }

                // Returns after the scan is only queued; its results arrive later through the
                // listeners.
                return
            }
        }
    }
}
