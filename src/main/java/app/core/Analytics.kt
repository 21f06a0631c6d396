/*
 * The overlay's analytics: the application context its events are sent from.
 */
package app.core

import android.content.Context

class Analytics(val context: Context)
