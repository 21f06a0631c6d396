// Shrunk name of the scroll container element: the real verticalScroll/horizontalScroll modifier for its arguments.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.Modifier

class f_2(state: ScrollState, reverseScrolling: Boolean, flingBehavior: FlingBehavior?, isScrollable: Boolean, isVertical: Boolean) :
    Modifier by if (isVertical) Modifier.verticalScroll(state, isScrollable, flingBehavior, reverseScrolling)
    else Modifier.horizontalScroll(state, isScrollable, flingBehavior, reverseScrolling)
