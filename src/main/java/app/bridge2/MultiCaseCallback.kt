/*
 * Routes one invoke call to one of fifteen behaviours chosen by caseId, casting receiver and the
 * argument to the types that case expects. Case 0 copies an options map into a config object, and
 * case 4 maps Android permission names to short lowercase labels. Most other cases forward the
 * argument to receiver, set a flag, or build toString text that survives self-reference. Any
 * caseId outside 0–14 falls into the last branch, and a receiver or argument of the wrong type
 * throws ClassCastException at the cast.
 */
package app.bridge2

import F.G0_2
import H1.q_2
import io.flutter.plugin.common.MethodCall
import P5.K_2
import P5.z_2
import U5.i_2
import U5.s_2
import android.Manifest
import android.app.PendingIntent
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.Collections

// One callable shared by several callbacks; caseId selects which one runs against receiver.
class MultiCaseCallback(val receiver: Any, val caseId: Int): kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Each branch's last expression is the return value, so branches ending in Unit return
        // Unit, while cases 1, 6 and 7 return the delegated result directly.
        return when(caseId) {
            0 -> {
                val config = p1 as i_2

        val receiver = receiver as MethodCall
        // Without an options map, settings 1–5 stay unchanged. Numbers are applied only when they
        // are Doubles, truncated by toInt and clamped: an activityStorageMaxSize of 40.0 becomes
        // 25, 7.9 becomes 7 and -3.0 becomes 0.
        val options = receiver.a("options") as HashMap<String, Any?>?
        if (options != null) {
            // 1. Set Logging Level
            (options["logging"] as? Boolean)?.let { loggingEnabled ->
                config.c = if (loggingEnabled) {
                    s_2.INFO
                } else {
                    s_2.NONE
                }
            }

            // 2. Set API Host Override
            (options["apiHost"] as? String)?.let {
                config.d = it
            }

            // 3. Set Session Timeout
            (options["sessionTimeout"] as? Double)?.let { timeout ->
                config.e = timeout.toInt().coerceAtLeast(0)
            }

            // 4. Set Activity Storage Max Size
            (options["activityStorageMaxSize"] as? Double)?.let { maxSize ->
                config.f = maxSize.toInt().coerceAtLeast(0).coerceAtMost(25)
            }

            // 5. Set Activity Storage Max Age
            (options["activityStorageMaxAge"] as? Double)?.let { maxAge ->
                config.g = maxAge.toInt().coerceAtLeast(0)
            }
        }

        // 6. Set Additional Auto Properties
        val additionalAutoProperties = receiver.a("additionalAutoProperties") as HashMap<String, Any?>?
        if (additionalAutoProperties != null) {
            // A present map replaces config.i as a whole, and an absent one leaves its current
            // value.
            config.i = additionalAutoProperties
        }
                Unit
            }
            1 -> {
                val receiver = receiver as kotlin.jvm.functions.Function0<Any?>

                // Returns whatever the zero-argument function yields; the secondary constructor
                // selects this case.
                return receiver.invoke()
            }
            2 -> {
                val p1 = p1 as Int
                val receiver = receiver as Mj.g_2

        receiver.e(p1)
            }
            3 -> {
                val p1 = p1 as K_2

                val receiver = receiver as z_2
                // The !! throws NullPointerException when c is null, before f is ever called.
                val host = receiver.c!!

                p1.f(host)
                Unit
            }
            4 -> {
                val p1 = p1 as List<String>
                val receiver = receiver as P5.f_2

                // mapNotNull drops unlisted permissions, and fine and coarse location both give
                // "location", so [FINE, COARSE, CAMERA] yields [location, location, camera].
                val mappedPermissions = p1.mapNotNull {
            permission -> when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> "LOCATION".lowercase()
                Manifest.permission.ACCESS_COARSE_LOCATION -> "LOCATION".lowercase()
                Manifest.permission.CAMERA -> "CAMERA".lowercase()
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "STORAGE".lowercase()
                Manifest.permission.RECORD_AUDIO -> "RECORD_AUDIO".lowercase()
                else -> null
            }
        }

        // Reply with either the wrapped error or the wrapped list
        val error = Result.success(mappedPermissions).exceptionOrNull()
        if (error != null) {
            receiver.b.D(je.c_2.a(error))
        } else {
            receiver.b.D(Collections.singletonList(mappedPermissions))
        }
                Unit
            }
            5 -> {
                val hasPermissions = p1 as List<*>

                val receiver = receiver as kotlin.jvm.internal.Ref.BooleanRef

                // True only for an empty list; one element or more sets false.
                receiver.element = hasPermissions.isEmpty()
                Unit
            }
            6 -> {
                return CardWebView.a(receiver as CardWebView, p1 as IntercomEvent)
            }
            7 -> {
                return OverlayPresenter.b(receiver as OverlayPresenter, p1 as AppConfig)
            }
            8 -> {
                // Printing a placeholder for the collection itself keeps toString from recursing
                // forever when a collection contains itself; a null element prints as "null".
                if (p1 === receiver as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            9 -> {
                // Key and value are checked against the map separately, so an entry whose value is
                // the map itself prints as key=(this Map).
                val entry = p1 as Map.Entry<*, *>
                val map = receiver as kotlin.collections.AbstractMap<*, *>
                (if (entry.key === map) "(this Map)" else entry.key.toString()) + '=' + (if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            10 -> {
                val hashMaps = p1 as List<Sb.g_2>

                val receiver = receiver as ph.j_2

        // An empty list is passed on as null rather than as an empty list; otherwise each element
        // is converted by me.g_2.r.
        if (hashMaps.isNotEmpty()) receiver.invoke(hashMaps.map {
                hashMap -> me.g_2.r(hashMap)
        }) else receiver.invoke(null)
                Unit
            }
            11 -> {
                val p1 = p1 as Int
                val receiver = receiver as ph.j_2

                receiver.invoke(p1);
                Unit
            }
            12 -> {
                val p1 = (p1 as G0_2).d()
                val receiver = receiver as ph.j_2

                // The value from d() is widened to Double before it is passed on.
                receiver.invoke(p1.toDouble());
                Unit
            }
            13 -> {
                val p1 = p1 as PendingIntent
                val receiver = receiver as th.g_2

                // If b is null, the safe call skips the launch and nothing is started.
                receiver.b?.startIntentSenderForResult(p1.intentSender, 11100, null, 0, 0, 0, null)
                Unit
            }
            14 -> {
                val semantics = (p1 as SemanticsPropertyReceiver);

                // In this case receiver holds the String that is applied to the semantics object.
                val p1 = this.receiver as String

                q_2.d(semantics, p1)
                q_2.e(semantics, 5)
                Unit
            }
            else -> {
                // Any caseId not matched above lands here; the argument must be an IOException,
                // and the only effect is setting k to true.
                val p1 = p1 as java.io.IOException

                val receiver = receiver as z5.f_2

                receiver.k = true
                Unit
            }
        }
    }

    constructor(receiver: kotlin.jvm.functions.Function0<Any?>) : this (
        receiver, 1
    )
}
