// Stands in for the scanner plugin's controller: its barcode scanner, detection speed and timeout, and where results go.
package scanner

import com.google.android.gms.tasks.Task
import options.DetectionSpeed
import vision.VisionImage

class ScannerController(
    val barcodeScanner: BarcodeScanner,
    val detectionSpeed: DetectionSpeed,
    val detectionTimeout: Long,
    val onResult: (barcodes: List<Any>, width: Int, height: Int) -> Unit,
    val onError: (Exception) -> Unit,
) {
    /** Set while a NORMAL-speed scan runs; cleared when its timeout has passed. */
    var isProcessing = false

    /** Stands in for ML Kit's barcode scanner client. */
    fun interface BarcodeScanner {
        fun process(image: VisionImage): Task<List<Any>>
    }
}
