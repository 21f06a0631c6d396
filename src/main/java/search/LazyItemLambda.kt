/*
 * Supplies the three-argument composable bodies that lazy list items run, picked by variant: 0 and
 * 1 each emit a spacer with a different modifier, and any other value shows a
 * WidgetComposables.message holding a string resource. Every branch takes the composer from the
 * second argument and the changed flags from the third. It skips the whole group when the flag
 * test passes and the composer reports that it is skipping.
 */
package search

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import kotlin.jvm.internal.Lambda

import layout.Spacers

import androidx.compose.runtime.Composer

import widgets.WidgetComposables
import androidx.compose.ui.Modifier

// Content of a single lazy list item; [variant] selects what the item shows.
class LazyItemLambda(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit and never reads the first argument. A third argument that is not a
     * Number fails its cast with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any
    {
        return when(variant)
        {
            0 ->
            {
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                if (i and 81 == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                } else
                {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(Modifier, 88f))
                }
                Unit
            }
            1 ->
            {
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                if (i and 81 == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                } else
                {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.n(Modifier, 0f, 0f, 0f, 16f, 7))
                }
                Unit
            }
            else ->
            {
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                if (i and 81 == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // The Context is read from LocalContext, so the string resolves against the
                    // resources of the current composition.
                    val ctx = composer.consume(LocalContext) as Context
                    WidgetComposables.message(null, ctx.getString(2131951695), composer, 0)
                }
                Unit
            }
        }
    }

    companion object
    {
        // These are shared instances for variants 0 and 1, built with arity 3 to match Function3.
        // The companion holds no instance for the message variant.
        @JvmField
        val SpacerLambda: LazyItemLambda = LazyItemLambda(3, 0)
        @JvmField
        val PaddingLambda: LazyItemLambda = LazyItemLambda(3, 1)
    }
}
