// Stands in for the scanner plugin's completion callback: the scanned frame goes back to the camera.
package listeners

import app.vision.CameraFrame
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompletionListener<T>(
    private val frame: CameraFrame,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) = frame.close()
}
