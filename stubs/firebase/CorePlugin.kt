// Stands in for the Firebase core Flutter plugin (its application context) and its pigeon messages: the options Dart sends and the initialize response.
package firebase

import android.content.Context
import db.AppOptions

class CorePlugin(val applicationContext: Context)

class OptionsMessage(
    val apiKey: String?,
    val appId: String?,
    val messagingSenderId: String?,
    val projectId: String?,
    val databaseUrl: String? = null,
    val trackingId: String? = null,
    val storageBucket: String? = null,
)

data class InitializeResponse(val name: String, val options: AppOptions)
