/*
 * The service that gives the app's parts its context.
 */
package app.service

import android.content.Context

class ContextService(@JvmField val context: Context)
