// Shrunk name of the time-sync library's preferences-backed response cache: b holds the preferences.
package A

import android.content.SharedPreferences

class e_2(@JvmField val b: SharedPreferences)
