/*
 * Registry factories over the app's context: kind 0 makes the ContextService, 1 the ContextRepository, 2 gives the
 * context itself.
 */
package app.di.android

import android.content.Context
import app.repository.ContextRepository
import app.service.ContextService

class ContextFactory(private val context: Context, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(registry: Any?): Any? = when (kind) {
        0 -> ContextService(context)
        1 -> ContextRepository(context)
        else -> context
    }
}
