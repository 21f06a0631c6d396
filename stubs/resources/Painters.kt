// Readable name of painterResource (joined to qe.f_2.p).
package resources

import androidx.compose.runtime.Composer

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int) = qe.f_2.p(id, composer, changed)
}
