// The activity an experience is shown on.
package app.host

import android.app.Activity

class ActivityContext(val activity: Activity)
