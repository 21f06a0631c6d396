// Stands in for the shrunk adapter that lets a Kotlin function serve as a Play services success listener.
package tasks

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessAdapter<T>(
    private val block: (T) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = block(result)
}
