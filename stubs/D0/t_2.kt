// Shrunk name of androidx WindowInsetsAnimationCompat.BoundsCompat, over the platform's Bounds.
package D0

import android.view.WindowInsetsAnimation

class t_2(val bounds: WindowInsetsAnimation.Bounds)
