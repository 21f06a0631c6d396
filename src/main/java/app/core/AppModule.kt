/*
 * The app's dependency module: start fills a registry with the module itself and the context-based services
 * (ActionLambda tag 22).
 */
package app.core

import android.content.Context
import app.di.Registry
import app.di.StartScope
import app.functions.ActionLambda

class AppModule {
    fun start(context: Context): Registry = StartScope(Registry()).also { ActionLambda(this, context).invoke(it) }.registry
}
