// Shrunk name of modifier helpers: b = then, or composed (a1.m_2); c = materialize the composed elements of a chain (each through
// DispatchingLambda kind 13); d = materialize against the composer.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.functions.DispatchingLambda

object a_2 {
    @JvmStatic fun b(modifier: Modifier, other: Modifier) = modifier.then(other)
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = composer.materialize(c(composer, modifier))
    @JvmStatic fun b(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier) = modifier.then(m_2(factory))
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier =
        if (modifier.all { it !is m_2 }) modifier else modifier.foldIn<Modifier>(Modifier) { acc, e -> DispatchingLambda(composer, 13)(acc, e) as Modifier }
}
