/*
 * Asks the implementation to show an experience by id and reports the boolean result through the
 * callback's success or error.
 */
package app.bridge2

import io.flutter.plugin.common.MethodChannel
import j6.z_2
import ji.y_2

suspend fun showExperience(owner: SdkBridge, experienceId: String, callback: MethodChannel.Result): Unit {
    val exp = owner.implementation.b.value.i(experienceId, z_2.c, y_2.a)

    if (exp) {
        callback.success(null)
    } else {
        callback.error("show-experience-failure", "unable to show experience $experienceId", null)
    }
}
