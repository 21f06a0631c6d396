// Stands in for the Firebase app and its options: initializeApp registers an app under a name, once per name.
package db

import android.content.Context

data class AppOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String?,
    val storageBucket: String?,
    val projectId: String?,
)

class CloudApp private constructor(val context: Context, val name: String, val options: AppOptions) {
    companion object {
        private val apps = mutableMapOf<String, CloudApp>()

        @JvmStatic
        fun initializeApp(context: Context, options: AppOptions, name: String): CloudApp = synchronized(apps) {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            CloudApp(context.applicationContext, name, options).also { apps[name] = it }
        }
    }
}
