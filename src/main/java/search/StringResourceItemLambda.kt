/*
 * A lazy list item body that shows a header whose text comes from the string resource id given at
 * construction, looked up through LocalContext each time it composes.
 */
package search

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import controls.Headers

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

class StringResourceItemLambda(val stringResId: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any
    {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // When the flag test passes and the composer is skipping, the previous header stays and
        // neither the Context nor the string is read.
        if (i and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier is rebuilt on every composition from the same fixed arguments to a_2.n.
            val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 20f, 20f, 0f, 16f, 4)
            val ctx = composer.consume(LocalContext) as Context
            Headers.header(modifier, ctx.getString(stringResId), composer, 6)
        }
        return Unit
    }
}
