// The context a view-bound block runs with.
package viewscope

import android.content.Context

class ViewScope(val context: Context)
