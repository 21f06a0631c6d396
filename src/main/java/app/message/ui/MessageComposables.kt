/*
 * Renders one message as a scrolling column: a button, a title and timestamp colored by message
 * type, a divider, and body text with its own scroll state, followed by a NavAction element whose
 * flag depends on how far the column has scrolled. Each layout node is built in a fixed order:
 * startReusableNode(), then creation or useNode(), then writes of the policy, locals, hash and modifier, then p(true).
 * At the end the restart scope receives a q0_2 holding the same arguments.
 */
package app.message.ui

import A1.G1_2
import androidx.compose.ui.platform.ClipboardManager
import A1.q0_2
import B0.N0_2
import Di.H_2
import G0.X0_2
import androidx.compose.material.Shapes
import G0.t_2
import androidx.compose.runtime.Composer
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.v0_2
import h1.O_2
import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.util.Locale
import messages.Message
import messages.MessageType
import navactions.NavAction
import t0.x_2
import theme.AppColors
import theme.LocalAppColors
import app.message.viewmodel.MessagesViewModel
import androidx.compose.material.Colors
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object MessageComposables {

    /**
     * Threshold, in dp, that the converted scroll offset must stay below for the NavAction
     * element's flag to be true.
     */
    @JvmField
    val ITEM_HEIGHT = 56f //dp

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun MessageRow(
        message: Message,
        navController: MessagesViewModel,
        composer: Composer,
        changed: Int
    ) {
        // Opens a group under a fixed key; the scope returned by endRestartGroup() at the end is given the
        // arguments needed to run this again.
        composer.startRestartGroup(1691198468)
        val scrollState = com.bumptech.glide.c_2.m(0, composer, 0, 1)
        val context = composer.consume(LocalContext) as Context
        val service = composer.consume(LocalClipboardManager) as ClipboardManager
        val colors = composer.consume(LocalAppColors) as AppColors
        val type = message.type
        // The text color depends on the message type.
        val textColor = when (type) {
            MessageType.Info, MessageType.Success -> colors.content()
            MessageType.Warning -> (colors.warning.value as Color)
            MessageType.Error -> (colors.error.value as Color)
        }
        val base = Modifier
        // The column modifier applies the background color first, then scrollState, and then the
        // 16 padding through a_2.j.
        val scrolled = com.bumptech.glide.c_2.n(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, colors.background(), RectangleShape),
            scrollState, false, 14
        )
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.j(scrolled, padding)
        val columnPolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = a1.a_2.d(composer, columnModifier)
        // emits the layout node that holds the children below
        val constructor = ComposeUiNode.Constructor
        // When inserting is true a new node is built with ComposeUiNode.Constructor, otherwise useNode() is called; the property
        // writes below must follow this step.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        O0.b_2.w(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written only when a node is being inserted or when the value from rememberedValue()
        // differs from keyHash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            e2.e_2.r(keyHash, composer, keyHash, setHash)
        }
        O0.b_2.w(composer, materialized, ComposeUiNode.SetModifier)
        val buttonText = qe.h_2.r(composer, 2131951700)
        val textChanged = composer.changed(buttonText)
        // The semantics value is rebuilt only when buttonText changed or the slot still holds
        // Composer.Empty; otherwise the value from rememberedValue() is reused.
        var remembered = composer.rememberedValue()
        if (textChanged || remembered == Composer.Empty) {
            remembered = B8.b_2(buttonText, 1)
            composer.updateRememberedValue(remembered)
        }
        val semanticsModifier = H1.j_2.a(base, false, remembered as xi.k_2<Any?, Any?>)
        val alignment = Alignment.End
        val buttonModifier = semanticsModifier.then(HorizontalAlignElement(alignment))
        // Clicking hands the context, service and message to G1_2 together with 4.
        val onClick = G1_2(context, service, message, 4)
        val buttonContent = W0.d_2.b(composer, -652709775, N0_2(2, buttonText, colors))
        val shape = (composer.consume(LocalShapes) as Shapes).small
        val transparent = Color.Transparent
        val materialColors = LocalColors
        val d = (composer.consume(materialColors) as Colors).primary
        val c2 = (composer.consume(materialColors) as Colors).onSurface
        val contentColor = (composer.consume(LocalContentColor) as Color)
        if ((composer.consume(materialColors) as Colors).isLight) {
            O_2.A(contentColor)
        } else {
            O_2.A(contentColor)
        }
        // The button colors combine transparent values with d and with c2 modified by 0.38f.
        val disabledContent = Color.b(c2, 0.38f)
        val buttonColors = t_2(transparent, d, transparent, disabledContent)
        val elevation = ButtonDefaults.TextButtonContentPadding
        val formatArgs = arrayOfNulls<Any>(1)
        H_2.a(onClick, buttonModifier, true, null, null, shape, null, buttonColors, elevation, buttonContent, composer, 805306368)
        // The title argument is filled only after the button call; the array is read when string
        // 2131951701 is formatted.
        formatArgs[0] = type.label()
        val title = qe.g_2.t(composer).getString(2131951701, *formatArgs)
        val fontSize = v0_2.q(12)
        val k = FontWeight.Bold
        val d1 = FontFamily.Monospace
        X0_2.b(title, null, textColor, fontSize, null, k, d1, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962)
        val dateArgs = arrayOfNulls<Any>(1)
        val createdAt = message.createdAt
        // The pattern gives a 24-hour timestamp with seconds in the default locale, and a new
        // formatter is created on every run.
        dateArgs[0] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(createdAt)
        X0_2.b(
            qe.g_2.t(composer).getString(2131951702, *dateArgs), null, textColor, v0_2.q(12), null, k, d1, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962
        )
        val dividerPadding = 12f
        // Divider whose modifier is given 12 as padding, separating the header lines from the
        // body.
        I.q_2.a(androidx.compose.foundation.layout.a_2.l(base, 0f, dividerPadding, 1), 0L, 0f, 0f, composer, 6, 14)
        // The body text gets its own scroll state, independent of the column's scrollState.
        val textScroll = com.bumptech.glide.c_2.m(0, composer, 0, 1)
        val textModifier = a1.a_2.b(base, androidx.compose.foundation.f_2(textScroll, false, null, true, false))
        val q1 = v0_2.q(12)
        val i3 = FontWeight.Normal
        X0_2.b(
            message.text, textModifier, textColor, q1, null, i3, d1, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            199680, 384, 126864
        )
        // Spacer with only a bottom padding of 16, the same value as the column padding.
        t0.f_2.b(composer, androidx.compose.foundation.layout.a_2.n(base, 0f, 0f, 0f, padding, 7))
        // Closes the node opened at startReusableNode() before the sibling NavAction element is emitted.
        composer.p(true)
        // shown while the scroll offset is below ITEM_HEIGHT
        val nearTop = (composer.consume(LocalDensity) as Density).P(scrollState.value) < ITEM_HEIGHT
        pe.a_2.c(
            0, composer, androidx.compose.foundation.layout.a_2.n(base, 8f, dividerPadding, 0f, 0f, 12),
            NavAction(navController, 2), nearTop
        )
        // endRestartGroup() can return null, in which case nothing is stored; otherwise the q0_2 captures
        // message, navController and changed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = q0_2(message, navController, changed, 5)
        }
    }
}
