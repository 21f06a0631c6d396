// Shrunk name of a class that merged LazyDslKt (a = LazyColumn; defaults mask: bit n = argument n left at its default)
// and object checks (u returns a value or throws IllegalArgumentException with the message).
package je

import W0.compose
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        compose(composer) {
            LazyColumn(
                modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), given(3) && reverseLayout,
                verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top, horizontalAlignment ?: Alignment.Start,
                flingBehavior ?: ScrollableDefaults.flingBehavior(), !given(7) || userScrollEnabled, content = { W0.lambda<(LazyListScope) -> Any?>(content)(u0.p_2(this)) }
            )
        }
    }

    @JvmStatic
    fun <T> u(value: T?, message: String): T = value ?: throw IllegalArgumentException(message)
    /** c: an Offset's packed value from x and y. */
    @JvmStatic fun c(x: Float, y: Float) = androidx.compose.ui.geometry.Offset(x, y).packedValue
}
