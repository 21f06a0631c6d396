/*
 * Mobile signal source from API 31 (S): a TelephonyCallback that the plugin registers; each signal
 * strength change becomes its level on signalLevels().
 */
package telephony

import android.content.Context
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import signal.SignalStrengthListener
import signal.levelFlow

class TelephonySignalListener(val context: Context) :
    TelephonyCallback(), TelephonyCallback.SignalStrengthsListener, SignalStrengthListener {

    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val levels = levelFlow()

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        levels.tryEmit(signalStrength.level)
    }

    override fun signalLevels() = levels

    override fun stop() = telephonyManager.unregisterTelephonyCallback(this)
}
