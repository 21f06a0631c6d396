// Stand-in for the holder of the view group a screen is shown in.
package container

import android.view.ViewGroup

class ViewGroupHolder(val container: ViewGroup)
