// Stands in for the scanner plugin's failure callback: a failed scan's error to the controller.
package scanner

import com.google.android.gms.tasks.OnFailureListener

class ScanFailureListener(
    private val controller: ScannerController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) = controller.onError(e)
}
