// Stands in for the Firebase core plugin's background runnable; kind 5 answers an initialized app's name and options.
package jobs

import com.google.android.gms.tasks.TaskCompletionSource
import db.CloudApp
import firebase.CorePlugin
import firebase.InitializeResponse

class BackgroundRunnable(
    private val plugin: CorePlugin,
    private val app: CloudApp,
    private val completion: TaskCompletionSource<Any?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        check(kind == 5) { "no background task of kind $kind" }
        completion.setResult(InitializeResponse(app.name, app.options))
    }
}
