/*
 * Holds Compose UI for a dialog that names a capture, plus a set of unrelated static helpers.
 * ScreenCaptureDialog remembers a name state seeded from the capture and, unless the debugger
 * state flag is set, builds its body from the view model, the capture and that state.
 * ScreenCaptureContent lays out a preview box, a title chosen by capture.g, HelpText, a tagged
 * name field, and CaptureButton-based cancel and submit actions. ScreenCaptureHeader draws the
 * title row with a close control. The instance methods k, r, l and q build on two abstract
 * searches where -1 means nothing found. The remaining companion functions build channels, parse
 * Gson JSON, pack floats into longs, draw element outlines recursively, wrap window callbacks, and
 * bridge EdgeEffect and theme-attribute APIs across Android versions.
 */
package app.debugger

import A1.Q0_2
import A1.f0_2
import A1.p0_2

import B0.N0_2
import B0.V_2

import G0.C_2
import G0.X0_2
import G0.l0_2

import H1.g_2

import androidx.compose.ui.text.AnnotatedString

import M0.U_2

import M1.d_2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import Qj.i_2
import Qj.t_2

import androidx.compose.ui.Modifier

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.support.v4.media.session.f_2
import android.view.Window
import android.widget.EdgeEffect

import androidx.datastore.preferences.protobuf.v0_2

import b9.L3_2
import b9.P3_2
import b9.q0_2

import com.appcues.ViewElement

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import h1.O_2
import androidx.compose.ui.graphics.Color

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import ji.E_2

import t0.w0_2
import t0.x_2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import app.overlay2.ActionCallback
import app.overlay2.OverlayViewModel

import u3.u_2

import app.debugger2.DebuggerState
import app.debugger2.ScreenCaptureDialogRestart

import androidx.compose.material.Colors
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.derivedStateOf

/**
 * Subclasses supply findNext and findPrevious, and the four overrides below are written only in
 * terms of them, treating -1 as no result.
 */
abstract class ScreenCaptureComposables : d_2 {
    /**
     * Must return -1 when there is no position after index, because k and r pass that value
     * straight through.
     */
    abstract fun findNext(index: Int): Int

    /**
     * Returns the next position only when yet another one follows it. Example: with findNext
     * mapping 2 to 5 and 5 to -1, k(2) is -1; if 5 maps to 8 instead, k(2) is 5.
     */
    override fun k(index: Int): Int {
        val next = findNext(index)
        return if (next == -1) {
            -1
        } else {
            val nextNext = findNext(next)
            if (nextNext == -1) -1 else next
        }
    }

    /**
     * Plain pass-through to findNext, without the look-ahead that k performs.
     */
    override fun r(index: Int): Int {
        return findNext(index)
    }

    /**
     * Follows the same -1 convention as findNext and is used by l and q.
     */
    abstract fun findPrevious(index: Int): Int

    /**
     * Mirror of k: returns the previous position only if one more exists before it. Example:
     * findPrevious mapping 7 to 4 and 4 to -1 makes l(7) return -1.
     */
    override fun l(index: Int): Int {
        val previous = findPrevious(index)
        if (previous == -1) return -1
        val beforePrevious = findPrevious(previous)
        return if (beforePrevious == -1) -1 else previous
    }

    /**
     * Plain pass-through to findPrevious, without the look-behind that l performs.
     */
    override fun q(index: Int): Int {
        return findPrevious(index)
    }

    /**
     * The companion members share no fields with each other; getWindowListeners keeps its state in
     * gh.e_2.
     */
    companion object {
        // Bit 1 of defaultMask selects the default capacity, bit 2 the default overflow strategy
        @JvmStatic
        fun createChannel(capacity: Int, defaultMask: Int, onBufferOverflow: BufferOverflow?): i_2<Any?> {
            // The mask bits override the caller's arguments before the capacity is matched, so bit
            // 1 wins over any capacity passed in.
            var requestedCapacity = capacity
            var overflow = onBufferOverflow
            if ((defaultMask and 1) != 0) {
                requestedCapacity = 0
            }
            if ((defaultMask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            // Example: capacity 5, mask 2 and DROP_OLDEST force overflow to SUSPEND, so the else
            // branch returns i_2(5, null). Any non-SUSPEND strategy goes to t_2 with the requested
            // capacity, except Int.MAX_VALUE, which ignores the strategy.
            return when {
                // For -2 and 0, a non-SUSPEND strategy switches to t_2 with capacity 1 rather than
                // the requested value.
                requestedCapacity == -2 -> if (overflow == BufferOverflow.SUSPEND) i_2(Qj.l_2.b, null) else t_2(1, overflow, null)
                requestedCapacity == -1 -> {
                    // Accepts only SUSPEND and throws IllegalArgumentException otherwise, then
                    // always uses DROP_OLDEST with capacity 1.
                    require(overflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                    t_2(1, BufferOverflow.DROP_OLDEST, null)
                }
                requestedCapacity == 0 -> if (overflow == BufferOverflow.SUSPEND) i_2(0, null) else t_2(1, overflow, null)
                requestedCapacity == Int.MAX_VALUE -> i_2(Int.MAX_VALUE, null)
                else -> if (overflow == BufferOverflow.SUSPEND) i_2(requestedCapacity, null) else t_2(requestedCapacity, overflow, null)
            }
        }

        /**
         * Starts null, so any reader must handle the unset case. CopyOnWriteArrayList lets readers
         * iterate while other threads add or remove entries.
         */
        @JvmField
        var listeners: CopyOnWriteArrayList<Any?>? = null

        /**
         * Draws text on a surface built by f_2.d from the given modifier, with content from
         * U_2(dirty, color, text). Each parameter has a 3-bit slot in changed: modifier 0x7, text
         * 0x70, color 0x380. An empty slot is filled from g or f, giving 4 or 2, 32 or 16, and 256
         * or 128.
         */
        @JvmStatic
        fun CaptureButton(modifier: Modifier, text: String, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(1777888846)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(text)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.changed(color)) 256 else 128
            }
            // With changed 0 and g and f all false, dirty is 2 or 16 or 128, which is 146, and 146
            // masked by 0x2db stays 146, so skipping decides whether skipToGroupEnd() replaces drawing. If
            // g(modifier) is true, dirty is 148, masked to 144, and the body always draws.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the modifier's slot of dirty is forwarded, combined with the fixed 0x180180
                // flags.
                f_2.d(modifier, null, Color.j, 0L, null, 0.0f, W0.d_2.b(composer, -865713014, U_2(dirty, color, text)),
                    composer, (dirty and 0xe) or 0x180180, 58)
            }
            // The object stored in d is built from the original changed, not from dirty, so a
            // later call through it recomputes every slot.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = B0.a_2(modifier, text, color, changed)
            }
        }

        /**
         * The name state is created from capture.c only when rememberedValue() yields the Composer.Empty sentinel, and
         * e0 stores it. Later calls therefore keep the edited name even if capture.c changes. When
         * debuggerState.h is true, the method returns before emitting any content.
         */
        @JvmStatic
        fun ScreenCaptureDialog(capture: x6.a_2, debuggerState: DebuggerState, debuggerViewModel: OverlayViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(592014862)
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = mutableStateOf(capture.c)
                composer.updateRememberedValue(remembered)
            }
            val nameState = remembered as MutableState<String>
            if (debuggerState.isPaused.value as Boolean) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    // Both exits store a ScreenCaptureDialogRestart built from the same arguments; the last argument is 0
                    // on this early path and 1 on the normal path.
                    scope.d = ScreenCaptureDialogRestart(capture, debuggerState, debuggerViewModel, changed, 0)
                }
                return
            }
            // ActionCallback(debuggerViewModel, 2) is passed as the first argument, and the body comes from
            // p0_2 holding the view model, the capture and nameState.
            com.bumptech.glide.d_2.a(ActionCallback(debuggerViewModel, 2), null,
                W0.d_2.b(composer, -1624998491, p0_2(debuggerViewModel, capture, nameState, 8)), composer, 384, 2)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ScreenCaptureDialogRestart(capture, debuggerState, debuggerViewModel, changed, 1)
            }
        }

        /**
         * Shows text as one styled block; the changed layout follows CaptureButton, with text in
         * the 0x7 slot.
         */
        @JvmStatic
        fun HelpText(text: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1060291610)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            // The 0x70 slot is filled from g on a constant string rather than a parameter.
            // Skipping needs the masked result to equal 18: changed 0 with both g calls false
            // gives 2 or 16, which is 18.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed("https://docs.appcues.com/mobile-sdk-screen-capture-help")) 32 else 16) else dirty)
                    and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                composer.startReplaceGroup(-1070944146)
                // The whole text is wrapped in a link to the help page
                val builder = AnnotatedString.Builder()
                // e returns an index that d must receive to close what e opened, and the finally
                // block does that even if c or a throws.
                val linkIndex = builder.pushLink(K1.o("https://docs.appcues.com/mobile-sdk-screen-capture-help", null, 6))
                try {
                    builder.append(text)
                    // The style spans 0 until text.length, so it covers every character, and an
                    // empty text gives an empty range. Its color is read from theme i.
                    builder.addStyle(K1.H_2(((composer.consume(H6.e_2.a_4) as H6.c_2).i.value as Color), v0_2.q(12), FontWeight.Medium, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65528), 0, text.length)
                } finally {
                    builder.pop(linkIndex)
                }
                val annotatedText = builder.toAnnotatedString()
                // Closes the startReplaceGroup(-1070944146) group opened before the builder was created.
                composer.p(false)
                X0_2.c(annotatedText, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 48, 0, 262140)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = V_2(text, changed, 15)
            }
        }

        /**
         * Puts first's raw bits in the upper 32 bits and second's in the lower 32. The low part
         * must be masked because toLong sign-extends: -1f has raw bits 0xBF800000, which would
         * otherwise fill the upper half with ones. Example: packFloats(1f, 2f) is
         * 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Builds a column holding a preview box, a status title, help text, the name field, and a
         * row with cancel and submit buttons, all styled from the theme read through H6.e_2.a_4.
         * nameState supplies both the field's value and the submit button's enabled flag.
         */
        @JvmStatic
        fun ScreenCaptureContent(viewModel: OverlayViewModel, capture: x6.a_2, nameState: MutableState<String>, composer: Composer, changed: Int) {
            composer.startRestartGroup(449387007)
            val themeLocal = H6.e_2.a_4
            val theme = composer.consume(themeLocal) as H6.c_2
            val modifierBase = Modifier
            val padding = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.m(modifierBase, padding, 5f, padding, padding)
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnPolicy = x_2.a(t0.m_2.g(padding), horizontalAlignment, composer, 54)
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = a1.a_2.d(composer, columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // The node setup runs in a fixed sequence: startReusableNode(), then createNode(nodeConstructor) when inserting is true
            // or useNode() otherwise, then measure policy, locals, compound key and modifier written
            // through O0.b_2.w. The row below repeats this sequence.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            O0.b_2.w(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            O0.b_2.w(composer, columnLocals, setLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            // The compound key is written only when inserting is true or when rememberedValue() no longer equals
            // columnKey.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                e2.e_2.r(columnKey, composer, columnKey, setCompoundKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            O0.b_2.w(composer, columnMaterialized, setModifier)
            // First child: content from N0_2 holding capture and theme, with a modifier built from
            // 375f.
            t0.f_2.a(androidx.compose.foundation.layout.c_2.g(modifierBase, 0.0f, 375f, 1), null, false,
                W0.d_2.b(composer, 1828120243, N0_2(15, capture, theme)), composer, 3078, 6)
            // A positive capture.g selects string 2131951767 in theme.c(); zero or a negative
            // value selects 2131951766 in theme e's color. Each branch opens its own U key and
            // closes it with p(false).
            if (capture.g > 0) {
                composer.startReplaceGroup(1525183530)
                val textModifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val title = qe.h_2.r(composer, 2131951767)
                val fontSize = v0_2.q(12)
                X0_2.b(title, textModifier, theme.c(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3120, 0, 131056)
                composer.p(false)
            } else {
                composer.startReplaceGroup(1525183798)
                val textModifier = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
                val title = qe.h_2.r(composer, 2131951766)
                val fontSize = v0_2.q(12)
                X0_2.b(title, textModifier, (theme.e.value as Color), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3120, 0, 131056)
                composer.p(false)
            }
            // Help text
            HelpText(qe.h_2.r(composer, 2131951776), composer, 48)
            // The field carries the tag screen-capture-name and shows nameState's current string.
            val fieldModifier = androidx.compose.ui.platform.a_2.a(modifierBase, "screen-capture-name")
            val value = nameState.value as String
            var textColor = theme.d()
            val themeBackgroundColor = theme.a()
            val focusedState = theme.o
            var focusedIndicatorColor = (focusedState.value as Color)
            var focusedLabelColor = (focusedState.value as Color)
            val unfocusedState = theme.n
            var unfocusedIndicatorColor = (unfocusedState.value as Color)
            var unfocusedLabelColor = (unfocusedState.value as Color)
            if ((0x1e7f9a and 1) != 0) {
                textColor = Color.b((composer.consume(LocalContentColor) as Color), (composer.consume(LocalContentAlpha) as Number).toFloat())
            }
            val contentColorLocal = LocalContentColor
            val contentColor = (composer.consume(contentColorLocal) as Color)
            val colorsLocal = LocalColors
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(contentColor)
            } else {
                O_2.A(contentColor)
            }
            // Every disabled color below is its enabled counterpart passed through Color.b with
            // 0.38f.
            val disabledTextColor = Color.b(textColor, 0.38f)
            val backgroundColor = if ((0x1e7f9a and 4) != 0) Color.j else themeBackgroundColor
            val cursorColor = (composer.consume(colorsLocal) as Colors).primary
            val errorCursorColor = (composer.consume(colorsLocal) as Colors).error
            // The focused indicator factor is 1.0 in two cases: O_2.A of the content color is
            // above 0.5 while g() is true, or below 0.5 while g() is false. Otherwise it is 0.87.
            // The focused label below uses the same rule.
            if ((0x1e7f9a and 0x20) != 0) {
                val primary = (composer.consume(colorsLocal) as Colors).primary
                val current = (composer.consume(contentColorLocal) as Color)
                val alpha: Float
                if (if ((composer.consume(colorsLocal) as Colors).isLight) O_2.A(current) > 0.5 else O_2.A(current) < 0.5) {
                    alpha = 1.0f
                } else {
                    alpha = 0.87f
                }
                focusedIndicatorColor = Color.b(primary, alpha)
            }
            if ((0x1e7f9a and 0x40) != 0) {
                val onSurface = (composer.consume(colorsLocal) as Colors).onSurface
                val current = (composer.consume(contentColorLocal) as Color)
                if ((composer.consume(colorsLocal) as Colors).isLight) {
                    O_2.A(current)
                } else {
                    O_2.A(current)
                }
                unfocusedIndicatorColor = Color.b(onSurface, 0.38f)
            }
            val indicatorContent = (composer.consume(contentColorLocal) as Color)
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(indicatorContent)
            } else {
                O_2.A(indicatorContent)
            }
            val disabledIndicatorColor = Color.b(unfocusedIndicatorColor, 0.38f)
            val errorIndicatorColor = (composer.consume(colorsLocal) as Colors).error
            val leadingIconColor = Color.b((composer.consume(colorsLocal) as Colors).onSurface, 0.54f)
            val leadingContent = (composer.consume(contentColorLocal) as Color)
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(leadingContent)
            } else {
                O_2.A(leadingContent)
            }
            val disabledLeadingIconColor = Color.b(leadingIconColor, 0.38f)
            val trailingIconColor = Color.b((composer.consume(colorsLocal) as Colors).onSurface, 0.54f)
            val trailingContent = (composer.consume(contentColorLocal) as Color)
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(trailingContent)
            } else {
                O_2.A(trailingContent)
            }
            val disabledTrailingIconColor = Color.b(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.consume(colorsLocal) as Colors).error
            if ((0x1e7f9a and 0x8000) != 0) {
                val primary = (composer.consume(colorsLocal) as Colors).primary
                val current = (composer.consume(contentColorLocal) as Color)
                focusedLabelColor = Color.b(primary,
                    if (if ((composer.consume(colorsLocal) as Colors).isLight) O_2.A(current) > 0.5 else O_2.A(current) < 0.5) 1.0f else 0.87f)
            }
            // The unfocused label and the placeholder use the same test, but pick 0.74f or 0.6f
            // over onSurface from c().
            if ((0x1e7f9a and 0x10000) != 0) {
                val onSurface = (composer.consume(colorsLocal) as Colors).onSurface
                val current = (composer.consume(contentColorLocal) as Color)
                unfocusedLabelColor = Color.b(onSurface,
                    if (if ((composer.consume(colorsLocal) as Colors).isLight) O_2.A(current) > 0.5 else O_2.A(current) < 0.5) 0.74f else 0.6f)
            }
            val labelContent = (composer.consume(contentColorLocal) as Color)
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(labelContent)
            } else {
                O_2.A(labelContent)
            }
            val disabledLabelColor = Color.b(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.consume(colorsLocal) as Colors).error
            val onSurface = (composer.consume(colorsLocal) as Colors).onSurface
            val placeholderContent = (composer.consume(contentColorLocal) as Color)
            val placeholderColor = Color.b(onSurface,
                if (if ((composer.consume(colorsLocal) as Colors).isLight) O_2.A(placeholderContent) > 0.5 else O_2.A(placeholderContent) < 0.5) 0.74f else 0.6f)
            val disabledPlaceholderContent = (composer.consume(contentColorLocal) as Color)
            if ((composer.consume(colorsLocal) as Colors).isLight) {
                O_2.A(disabledPlaceholderContent)
            } else {
                O_2.A(disabledPlaceholderContent)
            }
            val disabledPlaceholderColor = Color.b(placeholderColor, 0.38f)
            // C_2 takes its colors by position, so reordering the locals above changes which slot
            // each one fills.
            val textFieldColors = C_2(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
                unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor, disabledLeadingIconColor,
                leadingIconColor, trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, backgroundColor,
                focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor)
            // onValueChange is rebuilt from m0_2(nameState, 11) whenever changed(nameState) is true or
            // nothing is stored yet, and e0 keeps it for the next call.
            val nameChanged = composer.changed(nameState)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (nameChanged || onValueChange == empty) {
                onValueChange = A1.m0_2(nameState, 11)
                composer.updateRememberedValue(onValueChange)
            }
            // Name input
            G0.b0_2.a(value, onValueChange as xi.k_2<String, Unit>, fieldModifier, false, false, null, y6.f_2.a, null, null, null, false, null,
                null, null, true, 0, 0, null, null, textFieldColors, composer, 1573248, 24576)
            // The row follows the same node sequence as the column, using alignment Alignment.Top.
            val rowPolicy = w0_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = a1.a_2.d(composer, modifierBase)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            O0.b_2.w(composer, rowPolicy, setMeasurePolicy)
            O0.b_2.w(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                e2.e_2.r(rowKey, composer, rowKey, setCompoundKey)
            }
            O0.b_2.w(composer, rowMaterialized, setModifier)
            // Action
            val rowScope = RowScopeInstance
            val buttonHeight = 40f
            // The cancel button is 40f high, with a theme.a() background, a 1f border in theme.b()
            // with 6f corners, ActionCallback(viewModel, 3) as its action, and its label in theme.b().
            val cancelModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(modifierBase, buttonHeight),
                theme.a(), RectangleShape)
            val borderColor = theme.b()
            val cornerRadius = 6f
            CaptureButton(androidx.compose.foundation.a_2.e(Rk.b_2.d(cancelModifier, 1f, borderColor, A0.h_2.b(cornerRadius)), false, null,
                ActionCallback(viewModel, 3), 7), qe.h_2.r(composer, 2131951763), theme.b(), composer, 0)
            t0.f_2.b(composer, rowScope.a(modifierBase, 1.0f, true))
            // Unlike onValueChange, this value is created only on the sentinel and never rebuilt
            // when changed(nameState) changes. B0.r_2(nameState, 14) goes to derivedStateOf, and
            // enabledState.value supplies the submit flag.
            var enabledRemembered = composer.rememberedValue()
            if (enabledRemembered == empty) {
                enabledRemembered = derivedStateOf(B0.r_2(nameState, 14))
                composer.updateRememberedValue(enabledRemembered)
            }
            val enabledState = enabledRemembered as State<Boolean>
            val submitModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.e(modifierBase, buttonHeight),
                (composer.consume(themeLocal) as H6.c_2).q.value as Brush, A0.h_2.b(cornerRadius), 4)
            val enabled = enabledState.value as Boolean
            // submit holds viewModel, capture and nameState; F0.h_2 pairs it with enabled, and the
            // button background comes from theme q.
            val submit = x0.j_2(viewModel, capture, nameState)
            CaptureButton(a1.a_2.b(submitModifier, F0.h_2(enabled, submit)), qe.h_2.r(composer, 2131951768), theme.a(),
                composer, 0)
            // Unlike the other composables here, this scope comes from u_2.a(composer, true,
            // true) rather than from endRestartGroup().
            val scope = u_2.a(composer, true, true)
            if (scope != null) {
                scope.d = Q0_2(viewModel, capture, nameState, changed, 25)
            }
        }

        /**
         * Draws one row containing three things: the title at font size 20 with a 16f padding
         * argument, a filler using rowScope.a(modifierBase, 1.0f, true), and a 48f square close
         * control whose action is ActionCallback(viewModel, 4).
         */
        @JvmStatic
        fun ScreenCaptureHeader(viewModel: OverlayViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2064718587)
            val verticalAlignment = Alignment.CenterVertically
            val modifierBase = Modifier
            val rowPolicy = w0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = a1.a_2.d(composer, modifierBase)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            O0.b_2.w(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            O0.b_2.w(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                e2.e_2.r(rowKey, composer, rowKey, setCompoundKey)
            }
            O0.b_2.w(composer, rowMaterialized, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            val theme = composer.consume(H6.e_2.a_4) as H6.c_2
            val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierBase, 16f, 0.0f, 0.0f, 0.0f, 14)
            val title = qe.h_2.r(composer, 2131951770)
            val fontSize = v0_2.q(20)
            X0_2.b(title, titleModifier, theme.c(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3120, 0, 131056)
            t0.f_2.b(composer, rowScope.a(modifierBase, 1.0f, true))
            val closeSize = 48f
            val sizeModifier = androidx.compose.foundation.layout.c_2.m(modifierBase, closeSize, closeSize)
            // When rememberedValue() holds the sentinel, e2.e_2.p(composer) supplies the value cast to
            // MutableInteractionSource instead.
            val interactionSource = composer.rememberedValue()
            val empty = Composer.Empty
            val closeModifier = androidx.compose.foundation.a_2.d(sizeModifier,
                (if (interactionSource == empty) e2.e_2.p(composer) else interactionSource) as MutableInteractionSource, l0_2.a(false, 24f, 4),
                false, qe.h_2.r(composer, 2131951764), g_2(0), ActionCallback(viewModel, 4), 4)
            // drawClose is rebuilt from pj.y_2(theme, 17) whenever changed(theme) is true or nothing is
            // stored yet, so a different theme yields a new drawing lambda.
            val themeChanged = composer.changed(theme)
            var drawClose = composer.rememberedValue()
            if (themeChanged || drawClose == empty) {
                drawClose = pj.y_2(theme, 17)
                composer.updateRememberedValue(drawClose)
            }
            t0.f_2.b(composer, androidx.compose.ui.draw.a_2.a(closeModifier, drawClose as xi.k_2<DrawScope, Unit>))
            composer.p(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = y6.d_2(viewModel, changed, 0)
            }
        }

        // Keeps awaiting main-pass events until one matches the 0x42 type mask and none of its changes is rejected
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitPressEvent(): Any? {
            // Each pass reads one event via a(PointerEventPass.Main) on the scope. Events whose c has neither bit 1
            // nor bit 6 set (mask 0x42) are skipped without looking at their changes. Example: c =
            // 0x40 passes the mask, while c = 0x01 does not.
            while (true) {
                val event = a(PointerEventPass.Main) as PointerEvent
                if ((event.c and 0x42) != 0) {
                    val changes = event.changes as List<*>
                    var accepted = true
                    for (i in 0 until changes.size) {
                        val change = changes[i] as t1.q_2
                        // A change is rejected when b() is true, h is true or d is false. One
                        // rejected change discards the whole event, and the loop waits for the
                        // next one.
                        if (change.isConsumed || change.previousPressed || !change.pressed) {
                            accepted = false
                            break
                        }
                    }
                    if (accepted) {
                        // Returns the first change, not the event itself.
                        return changes[0]
                    }
                }
            }
        }

        /**
         * Bounds are checked before order, so fromIndex -1 with toIndex -5 throws
         * IndexOutOfBoundsException rather than IllegalArgumentException. Equal indices and
         * toIndex == size both pass, while fromIndex 3, toIndex 2, size 5 throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(u_2.i("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex).append(size)
                    .toString())
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(f0_2.k(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        // Fills and outlines every element that has a selector, then recurses into its children
        @JvmStatic
        fun drawViewElement(drawScope: DrawScope, element: ViewElement, scale: Float, fillColor: Long, strokeColor: Long) {
            // Coordinates and sizes pass through drawScope.a0 and are then multiplied by scale.
            // Children receive the same scale, not a compounded one.
            val left = drawScope.a0(element.x.toFloat()) * scale
            val top = drawScope.a0(element.y.toFloat()) * scale
            if (element.selector != null) {
                val width = drawScope.a0(element.width.toFloat()) * scale
                val height = drawScope.a0(element.height.toFloat()) * scale
                // The top-left is packed like packFloats(left, top); the size argument puts width
                // high and height low in the same layout.
                val fillTopLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val fillWidth = width.toRawBits().toLong()
                DrawScope.B(drawScope, fillColor, fillTopLeft, (height.toRawBits().toLong() and 0xffffffffL) or (fillWidth shl 32), 0.0f,
                    null, 120)
                val strokeTopLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = width.toRawBits().toLong()
                // The outline reuses the same rectangle with a j1.i_2 built from drawScope.a0(1f),
                // and is drawn after the fill, so it lies on top.
                DrawScope.B(drawScope, strokeColor, strokeTopLeft, (height.toRawBits().toLong() and 0xffffffffL) or (strokeWidth shl 32),
                    0.0f, j1.i_2(drawScope.a0(1f), 0.0f, 0, 0, 30), 104)
            }
            // Children are visited even when this element has no selector, so their descendants
            // are still drawn; recursion depth equals the tree depth.
            val children = element.children
            if (children != null) {
                for (child in children) {
                    drawViewElement(drawScope, child, scale, fillColor, strokeColor)
                }
            }
        }

        /**
         * viewport is optional, and a missing key yields q0_2(null). A present but non-object
         * value makes asJsonObject throw IllegalStateException. That exception, like
         * NumberFormatException and NullPointerException, is rethrown as JsonParseException with
         * the original as its cause.
         */
        @JvmStatic
        fun parseDisplay(jsonObject: JsonObject): q0_2 {
            try {
                val viewportElement = jsonObject.get("viewport")
                val viewport = if (viewportElement != null) me.h_2.r(viewportElement.asJsonObject) else null
                return q0_2(viewport)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            }
        }

        /**
         * date, application, session, view, _dd and type are required. When one is absent, get
         * returns null and the member access throws NullPointerException, which becomes
         * JsonParseException. The other keys map to null when missing.
         */
        @JvmStatic
        fun parseViewEvent(jsonObject: JsonObject): P3_2 {
            try {
                val date = jsonObject.get("date").asLong
                val application = ke.c_2.l(jsonObject.get("application").asJsonObject)
                val serviceElement = jsonObject.get("service")
                val service = serviceElement?.asString
                val versionElement = jsonObject.get("version")
                val version = versionElement?.asString
                val buildVersionElement = jsonObject.get("build_version")
                val buildVersion = buildVersionElement?.asString
                val buildIdElement = jsonObject.get("build_id")
                val buildId = buildIdElement?.asString
                val session = qe.f_2.h(jsonObject.get("session").asJsonObject)
                val sourceElement = jsonObject.get("source")
                val sourceName = sourceElement?.asString
                // source goes through L3_2.a only when the string is present.
                val source = if (sourceName != null) L3_2.a(sourceName) else null
                val view = qe.g_2.f(jsonObject.get("view").asJsonObject)
                val usrElement = jsonObject.get("usr")
                val usr = if (usrElement != null) qe.e_2.k(usrElement.asJsonObject) else null
                val connectivityElement = jsonObject.get("connectivity")
                val connectivity = if (connectivityElement != null) mc.a_2.k(connectivityElement.asJsonObject) else null
                val displayElement = jsonObject.get("display")
                val display = if (displayElement != null) me.h_2.s(displayElement.asJsonObject) else null
                val syntheticsElement = jsonObject.get("synthetics")
                val synthetics = if (syntheticsElement != null) qe.d_2.q(syntheticsElement.asJsonObject) else null
                val ciTestElement = jsonObject.get("ci_test")
                val ciTest = if (ciTestElement != null) v0_2.l(ciTestElement.asJsonObject) else null
                val osElement = jsonObject.get("os")
                val os = if (osElement != null) pe.a_2.h(osElement.asJsonObject) else null
                val deviceElement = jsonObject.get("device")
                val device = if (deviceElement != null) me.g_2.o(deviceElement.asJsonObject) else null
                val dd = me.e_2.i(jsonObject.get("_dd").asJsonObject)
                val contextElement = jsonObject.get("context")
                val context = if (contextElement != null) me.b_2.l(contextElement.asJsonObject) else null
                val containerElement = jsonObject.get("container")
                val container = if (containerElement != null) E_2.h(containerElement.asJsonObject) else null
                val type = jsonObject.get("type").asString
                val featureFlagsElement = jsonObject.get("feature_flags")
                val featureFlags = if (featureFlagsElement != null) me.b_2.l(featureFlagsElement.asJsonObject) else null
                val privacyElement = jsonObject.get("privacy")
                val privacy = if (privacyElement != null) pe.c_2.m(privacyElement.asJsonObject) else null
                // The type check runs after every field is read, so a field error is reported
                // first. A type of "action" fails check with IllegalStateException and ends as
                // JsonParseException.
                check(type == "view")
                return P3_2(date, application, service, version, buildVersion, buildId, session, source, view, usr, connectivity,
                    display, synthetics, ciTest, os, device, dd, context, container, featureFlags, privacy)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            }
        }

        /**
         * On API 31 and above, the distance comes from D2.c_2.b; older versions always report 0.
         */
        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return D2.c_2.b(effect)
            }
            return 0.0f
        }

        /**
         * Looks up a wrapper for the window under the gh.e_2.f lock, so concurrent calls for one
         * window install at most one wrapper. A missing or cleared weak entry counts as absent.
         */
        @JvmStatic
        fun getWindowListeners(window: Window): p5.h_2 {
            val windowListeners: p5.h_2
            synchronized(gh.e_2.f) {
                val wrappers = gh.e_2.e
                val reference: Reference<*>? = wrappers.get(window) as WeakReference<*>?
                val wrapper = if (reference != null) reference.get() as gh.e_2? else null
                if (wrapper == null) {
                    val callback = window.callback
                    val result: p5.h_2
                    // With no callback set, a new p5.h_2(13) is returned and nothing is stored, so
                    // each such call gets a different object.
                    if (callback == null) {
                        result = p5.h_2(13)
                    } else {
                        // The window's existing callback is wrapped and replaced, and the map
                        // keeps only a weak reference to the wrapper. Repeat calls get back the
                        // wrapper's b while that entry stays live.
                        val newWrapper = gh.e_2(callback)
                        window.callback = newWrapper
                        wrappers.put(window, WeakReference(newWrapper))
                        result = newWrapper.b
                    }
                    return result
                }
                windowListeners = wrapper.b
            }
            return windowListeners
        }

        /**
         * On API 31 and above, the result of D2.c_2.c is returned; earlier versions call D2.b_2.a
         * and return deltaDistance unchanged.
         */
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return D2.c_2.c(effect, deltaDistance, displacement)
            }
            D2.b_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Reads one attribute from android.R.style.Animation_Activity and returns -1 when the
         * attribute has no resource. The value is read before recycle(), because a recycled
         * TypedArray must not be read.
         */
        @JvmStatic
        fun getActivityAnimationResource(context: Context, attribute: Int): Int {
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }
    }
}
