// Shrunk name of androidx WindowInsetsCompat, over the platform's WindowInsets.
package A2

import android.view.WindowInsets

data class F0_2(val insets: WindowInsets)
