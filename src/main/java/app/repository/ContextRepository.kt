/*
 * The repository that reads from the app's context.
 */
package app.repository

import android.content.Context

class ContextRepository(@JvmField val context: Context)
