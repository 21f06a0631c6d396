/*
 * Feeds hand-built camera frames into ImageAnalyzer and checks what each mode passes on. Mode 0
 * hands the frame itself to an Analyzer. Mode 1 gives it to a Detector, which packs a message for
 * an event sink on its executor. Mode 2 builds a VisionImage for a ScannerController. FakeImage
 * and Plane are Image subclasses backed by plain byte arrays, so the expected bytes of the padded
 * YUV frame from yuv() can be written out by hand. scanner() never completes the task it returns,
 * so a NORMAL-speed controller drops frames until the main looper is run past the 500 ms passed to
 * it.
 */
package app.vision

import android.graphics.ImageFormat
import android.media.Image
import android.os.Looper
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.EventChannel
import options.DetectionSpeed
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanner.ScannerController
import stream.Detector
import vision.VisionImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Executor
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ImageAnalyzerTest {
    /**
     * Wraps the array once, so position changes made by a test or by the analyzer persist across
     * getBuffer calls.
     */
    private class Plane(bytes: ByteArray, private val row: Int, private val pixel: Int = 1) : Image.Plane() {
        private val buf = ByteBuffer.wrap(bytes)
        override fun getRowStride() = row
        override fun getPixelStride() = pixel
        override fun getBuffer(): ByteBuffer = buf
    }

    /**
     * Image whose close() only records the call, so tests can tell which frames were released.
     */
    private class FakeImage(private val fmt: Int, private val w: Int, private val h: Int, private vararg val p: Image.Plane) : Image() {
        var closed = false
        init { mIsImageValid = true }
        override fun getFormat() = fmt
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        /**
         * Returns a new array on each call but the same Plane objects, so their buffers are shared
         * between calls.
         */
        override fun getPlanes(): Array<Image.Plane> = arrayOf(*p)
        override fun close() { closed = true }
    }

    // 4x2 YUV_420_888: Y rows padded to a stride of 6, U = 10 11, V = 20 21.
    private fun yuv(rotation: Int = 0) = FakeImage(
        ImageFormat.YUV_420_888, 4, 2,
        Plane(byteArrayOf(0, 1, 2, 3, -1, -1, 4, 5, 6, 7, -1, -1), 6),
        Plane(byteArrayOf(10, 11), 2), Plane(byteArrayOf(20, 21), 2),
    ).let { CameraFrame(it, rotation) }

    /**
     * Unwraps the frame's delegate back to the FakeImage to reach its closed flag and planes.
     */
    private val CameraFrame.image get() = delegate.mediaImage() as FakeImage

    /**
     * Each scan records its VisionImage and returns a task that never completes; 500 is the
     * controller's third argument, and the two trailing lambdas do nothing.
     */
    private fun scanner(speed: DetectionSpeed, seen: MutableList<VisionImage>) =
        ScannerController({ seen += it; TaskCompletionSource<List<Any>>().task }, speed, 500, { _, _, _ -> }, {})

    @Test
    fun mode0ForwardsTheSameFrame() {
        val seen = mutableListOf<CameraFrame>()
        val frame = yuv()
        // Mode 0 does no conversion: the very same frame object must reach the analyzer.
        ImageAnalyzer(Analyzer { seen += it }, 0).analyze(frame)
        assertSame(frame, seen.single())
    }

    @Test
    fun mode1PacksInTheDetectorsFormatOnItsExecutor() {
        val expected = mapOf(
            Detector.OutputFormat.LUMINANCE_ONLY to setOf("planes", "cropRect"),
            Detector.OutputFormat.FULL_YUV to setOf("nv21Image", "planes", "cropRect"),
            Detector.OutputFormat.MEDIA_IMAGE to setOf("planes"),
        )
        for ((format, keys) in expected) {
            val sent = mutableListOf<Map<*, *>>()
            val queued = mutableListOf<Runnable>()
            val sink = object : EventChannel.EventSink {
                override fun success(event: Any?) { sent += event as Map<*, *> }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = Unit
                override fun endOfStream() = Unit
            }
            val detector = Detector(sink, format, Executor { queued += it })
            ImageAnalyzer(detector, 1).analyze(yuv())
            // Nothing is sent until the queued job is run, so packing happens on the detector's
            // executor and not in analyze().
            assertTrue(sent.isEmpty())
            queued.single().run()
            val message = sent.single()
            // No format sends jpegImage, and only MEDIA_IMAGE leaves out cropRect.
            assertTrue("$format", message.keys.containsAll(keys) && "jpegImage" !in message.keys)
            assertEquals(format == Detector.OutputFormat.MEDIA_IMAGE, "cropRect" !in message.keys)
            if (format == Detector.OutputFormat.FULL_YUV)
                // NV21 layout: the Y rows without their stride padding (0..3, 4..7), then V and U
                // interleaved with V first (20 10 21 11).
                assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 20, 10, 21, 11), message["nv21Image"] as ByteArray)
            assertTrue(detector.lastFrameTime > 0)
        }
        // With no sink nothing is queued, the frame is closed and the frame time stays.
        val queued = mutableListOf<Runnable>()
        val idle = Detector(null, Detector.OutputFormat.FULL_YUV, Executor { queued += it })
        val frame = yuv()
        ImageAnalyzer(idle, 1).analyze(frame)
        assertTrue(queued.isEmpty() && frame.image.closed)
        assertEquals(0L, idle.lastFrameTime)
    }

    @Test
    fun otherModesBuildAVisionImageForTheScanner() {
        val seen = mutableListOf<VisionImage>()
        val analyzer = ImageAnalyzer(scanner(DetectionSpeed.UNRESTRICTED, seen), 2)

        // YUV: the camera image itself, with its size and rotation, planes rewound, frame left open.
        val frame = yuv(90)
        // Moves the Y buffer off zero so that the rewind is observable afterwards.
        frame.image.planes[0].buffer.position(5)
        analyzer.analyze(frame)
        val yuvImage = seen.single()
        assertSame(frame.image, yuvImage.mediaImage)
        assertEquals(listOf(4, 2, 90), listOf(yuvImage.width, yuvImage.height, yuvImage.rotationDegrees))
        assertEquals(0, frame.image.planes[0].buffer.position())
        // The analyzer does not close a YUV frame that it handed to the scanner.
        assertFalse(frame.image.closed)

        // JPEG: decoded and turned up front, so an 8x4 picture at 90 degrees becomes 4x8.
        val jpeg = ByteArrayOutputStream().also {
            ImageIO.write(java.awt.image.BufferedImage(8, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
        analyzer.analyze(CameraFrame(FakeImage(ImageFormat.JPEG, 8, 4, Plane(jpeg, 0)), 90))
        val bitmap = seen.last().bitmap!!
        assertEquals(listOf(4, 8), listOf(bitmap.width, bitmap.height))

        // Other formats are refused before the scanner sees them.
        assertThrows(IllegalArgumentException::class.java) {
            // An NV21 frame is rejected with IllegalArgumentException before any plane is read.
            analyzer.analyze(CameraFrame(FakeImage(ImageFormat.NV21, 4, 2), 0))
        }
        // Only the YUV and JPEG frames reached the scanner.
        assertEquals(2, seen.size)
    }

    @Test
    fun normalSpeedDropsAndClosesFramesWhileAScanRuns() {
        val seen = mutableListOf<VisionImage>()
        val analyzer = ImageAnalyzer(scanner(DetectionSpeed.NORMAL, seen), 2)
        val (first, second, third) = List(3) { yuv() }
        analyzer.analyze(first)
        // The first scan's task is still pending, so under NORMAL speed this frame is dropped and
        // closed.
        analyzer.analyze(second)
        assertEquals(1, seen.size)
        assertTrue(second.image.closed)
        assertFalse(first.image.closed)
        // After the detection timeout the next frame is scanned again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        analyzer.analyze(third)
        assertEquals(2, seen.size)
        assertFalse(third.image.closed)

        // Other speeds drop nothing.
        val free = ImageAnalyzer(scanner(DetectionSpeed.UNRESTRICTED, seen), 2)
        // UNRESTRICTED scans both frames although no earlier task finished; seen is shared, so the
        // count goes from 2 to 4.
        repeat(2) { free.analyze(yuv()) }
        assertEquals(4, seen.size)
    }
}
