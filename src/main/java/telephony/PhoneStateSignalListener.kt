/*
 * Mobile signal source below API 31: a PhoneStateListener that the plugin subscribes to signal
 * strengths; each change becomes its level on signalLevels().
 */
package telephony

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import signal.SignalStrengthListener
import signal.levelFlow

@Suppress("DEPRECATION")
class PhoneStateSignalListener(context: Context) : PhoneStateListener(), SignalStrengthListener {

    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val levels = levelFlow()

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        levels.tryEmit(signalStrength.level)
    }

    override fun signalLevels() = levels

    override fun stop() = telephonyManager.listen(this, LISTEN_NONE)
}
