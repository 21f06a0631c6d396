/*
 * Draws the debugger FAB with Compose. From the owner's drag, press and visible flags it picks an
 * elevation and animates it. It then builds a modifier chain that carries the size, the move and
 * action handlers and a label text. Finally it emits one layout node with that modifier and an
 * icon child, and returns Unit.
 */
package app.debugger2

import B0.D0_2

import androidx.compose.runtime.State
import androidx.compose.runtime.IntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import app.overlay2.OverlayActionHandler
import app.overlay2.OverlayViewModel

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class DebuggerFabContent(
    val owner: DebuggerFabState,
    val sizeState: IntState,
    val elevationState: State<*>,
    val scope: OverlayViewModel,
    val labelState: IntState,
) : Lambda<Any?>(3),
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, changed: Any?): Any? {
        val composer = p1 as Composer
        // Drag wins over press and press over visible, so a FAB that is dragged and also pressed
        // gets 8, not 2.
        val elevation =
            when {
                owner.dragState.value as Boolean -> {
                    8
                }
                owner.pressState.value as Boolean -> {
                    2
                }
                owner.visibleState.value as Boolean -> {
                    4
                }
                else -> 0
            }.toFloat()
        val f = n0.h_2.a(elevation, null, "Debugger Fab elevation", composer, 384, 10)

        val swipeable = pe.a_2.l(Modifier, (f.value as W1.f_2).value, RoundedCornerShape(100), false, 0L, 0L, 28)

        val localContext: ProvidableCompositionLocal<*> = LocalContext
        // The text comes from the resource id held in sizeState, resolved through the current
        // Context on each call.
        val l = (composer.consume(localContext) as Context).getString((sizeState as MutableIntState).intValue)

        val viewModel = scope
        val j = FabActionHandler(viewModel, owner, 1)
        val moveHandler = FabCallbackHandler(1, viewModel, owner)
        val actionHandler = OverlayActionHandler(viewModel, 5)

        // The size is the number in elevationState times owner.baseSize, so a value of 1.5 with a
        // baseSize of 40 gives 60.
        val modifier =
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.a(
                    p2.e_2.b(
                        androidx.compose.foundation.layout.c_2.l(
                            swipeable.then(a1.a_2.b(swipeable, D0_2(l, actionHandler, j, moveHandler, 4))),
                            (elevationState.value as Number).toFloat() * owner.baseSize,
                        ),
                        RoundedCornerShape(100),
                    ),
                    (composer.consume(H6.e_2.a_4) as H6.c_2).q.value as Brush,
                    null,
                    6,
                ),
                12,
            )

        // Emit the centered box node that holds the icon
        val measurePolicy = t0.q_2.e(Alignment.Center, false)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = a1.a_2.d(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        // When composer.inserting is set the node is created from the constructor, otherwise useNode is
        // called. After that, the policy, locals, key hash and modifier are written in that order,
        // before the child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        O0.b_2.w(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the stored one, so
        // an unchanged node skips the write.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            e2.e_2.r(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
        }
        O0.b_2.w(composer, materialized, ComposeUiNode.SetModifier)

        android.support.v4.media.session.f_2.a(
            qe.f_2.p((labelState as MutableIntState).intValue, composer, 0),
            (composer.consume(localContext) as Context).getString(2131951686),
            null,
            null,
            null,
            0.0F,
            null,
            composer,
            8,
            124,
        )
        composer.p(true)

        return Unit
    }
}
