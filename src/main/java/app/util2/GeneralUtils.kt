/*
 * Gathers unrelated static helpers: three low-level UI builders (a loading divider, a validated
 * form input field, a column of sticky items), text-selection anchor math, numeric and byte
 * conversions, a Handler factory, Gson parsers for PageState and Container, and a converter from
 * Location to a map. The UI builders all follow one protocol on Composer. Each opens a restart
 * group, caches objects in slots with rememberedValue/updateRememberedValue, treats
 * Composer.Empty as "nothing stored yet", and pairs every start call with an end call. Each
 * then gives the returned scope a restart block so the runtime can rerun only that function. The
 * selection helpers pass packed Long ranges between BoundaryFunction, LayoutResult and Anchor,
 * with one offset in the high 32 bits and the other in the low 32 bits.
 */
package app.util2

import actions.ActionLambda
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import appearance.Appearance
import borders.Borders
import callbacks.CallbackInvoker
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import composables.Composables
import composeutil.Groups
import effects.MeasureEffect
import fieldstyle.ColorResolver
import fieldstyle.Decorations
import fieldstyle.Labels
import fieldstyle.StyleValues
import fieldstyle.TextStyles
import forms.FieldContent
import forms.FieldState
import forms.FormField
import forms.FormValidator
import forms.InputType
import forms.TextFieldState
import graphics.ColorMath
import graphics.ColorValue
import imagecontent.ContentRenderer
import layout.ColumnPolicies
import layoutbox.Layouts
import layoutlambdas.ListRestart
import material.ColorLocals
import material.Colors
import material.ContentAlphaLocals
import material.ContentColorLocals
import material.FieldColors
import material.TextFieldDefaults
import material.TextFields
import material.TextStyleLocals
import models.Container
import models.ContainerSource
import models.PageState
import models.PageStateValue
import modifiers.Paddings
import nodes.NodeKeys
import primitives.IntArrayAsList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions
import androidx.compose.runtime.State
import selection.Anchor
import selection.AnchorLambda
import selection.BoundaryFunction
import selection.CrossStatus
import selection.LineLambda
import selection.SelectableInfo
import selection.Selection
import selectionstate.SelectionLayout
import shape.Shapes
import shared.Statics
import statelambdas.StateSelector
import sticky.StickyPadding
import strings.Messages
import textinput.KeyboardActions
import textinput.KeyboardOptions
import textlayout.LayoutResult
import androidx.compose.ui.text.TextStyle
import theme.AppColors
import theme.ThemeLocals
import androidx.compose.ui.Alignment
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import uiplatform.ContentSlot
import uiplatform.FieldRestart
import androidx.compose.ui.platform.SoftwareKeyboardController
import uiplatform.StateUpdate
import androidx.compose.ui.unit.LayoutDirection
import units.TextUnits
import validation.IndexRestart
import validation.ValidationLocals
import viewscope.ViewScope

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.derivedStateOf

object GeneralUtils {

    /**
     * Draws a divider inside its own restart group. It skips all drawing when changed is 0 and the
     * composer reports it may skip, and jumps to the group end so the slot table stays in step.
     * The group is closed in both branches. When a scope comes back, IndexRestart(changed, 1) is
     * stored as its block so this function can recompose by itself.
     */
    @JvmStatic
    fun showLoadingIndicator(composer: Composer, changed: Int) {
        val comp = composer as Composer
        comp.startRestartGroup(-144298995)
        if (changed == 0 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            // The modifier is built from Modifier with the values 20f and 0f, and is
            // passed together with the composer to Statics.divider.
            Statics.divider(
                androidx.compose.foundation.layout.a_2.l(Modifier, 20f, 0.0f, 2),
                0L,
                0.0f,
                0.0f,
                comp,
                6,
                14
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.block = IndexRestart(changed, 1)
        }
    }

    /**
     * Plain Int equality, exposed as a function value for callers that need one.
     */
    @JvmStatic
    fun intsEqual(a: Int, b: Int): Boolean {
        return a == b
    }

    // Bit 0: the translation column is (0, 0, 0, 1); bit 1: the upper-left 3x3 block is the identity.
    @JvmStatic
    fun matrixTypeFlags(values: FloatArray): Int {
        // Starts at 0 and stays 0 for arrays shorter than 16 elements. For an identity 4x4 array
        // both checks pass, giving 1 or (1 shl 1) = 3. A matrix with only a translation at index
        // 12 gives 0 or 2 = 2.
        var ret = 0
        if (values.size >= 16) {
            val hasIdentityRotation = values[0] == 1f &&
                    values[1] == 0f &&
                    values[2] == 0f &&
                    values[4] == 0f &&
                    values[5] == 1f &&
                    values[6] == 0f &&
                    values[8] == 0f &&
                    values[9] == 0f &&
                    values[10] == 1f
            // Indices 12 to 15 are the four values tested for bit 0. Any nonzero value at 12, 13
            // or 14, or a value other than 1 at 15, leaves bit 0 clear.
            val hasNoTranslation =
                values[12] == 0f && values[13] == 0f && values[14] == 0f && values[15] == 1f
            if (hasNoTranslation) {
                ret = 1
            }
            ret = ret or ((if (hasIdentityRotation) 1 else 0) shl 1)
        }
        return ret
    }

    @JvmStatic
    fun checkedLongToInt(longValue: Long): Int {
        // toInt keeps only the low 32 bits. For example 2_147_483_648L becomes -2_147_483_648,
        // which no longer equals the input when widened back.
        val intValue = longValue.toInt()
        // The round-trip comparison is the condition handed to checkArgument, with the original
        // long as the message argument. Values already inside the Int range pass unchanged.
        Statics.checkArgument(longValue, "Out of range: %s", intValue.toLong() == longValue)
        return intValue
    }

    @JvmStatic
    fun clampToInt(longValue: Long): Int {
        // Saturates instead of wrapping. For example 3_000_000_000L gives Int.MAX_VALUE and
        // -3_000_000_000L gives Int.MIN_VALUE, while 42L stays 42.
        return when {
            longValue > Int.MAX_VALUE -> Int.MAX_VALUE
            longValue < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> longValue.toInt()
        }
    }

    /**
     * Returns a Handler for looper, asynchronous where the platform allows it. API 28 and later
     * delegate to Handler.createAsync. Earlier levels try the hidden three-argument constructor.
     * If that cannot be found, accessed or instantiated, the error is logged and an ordinary
     * synchronous Handler(looper) is returned.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper)
        }
        // Older platforms only expose the async constructor through reflection.
        try {
            val hiddenHandlerCtor: Constructor<Handler> =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )

            // The arguments are looper, no callback, and true for the Boolean parameter of the
            // reflected constructor.
            return hiddenHandlerCtor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Log.w(
                "HandlerCompat",
                "Unable to invoke Handler(Looper, Function1<Any?, Any?>, boolean) constructor",
                e
            )
        } catch (e: IllegalAccessException) {
            Log.w(
                "HandlerCompat",
                "Unable to invoke Handler(Looper, Function1<Any?, Any?>, boolean) constructor",
                e
            )
        } catch (e: InstantiationException) {
            Log.w(
                "HandlerCompat",
                "Unable to invoke Handler(Looper, Function1<Any?, Any?>, boolean) constructor",
                e
            )
        } catch (e: InvocationTargetException) {
            // InvocationTargetException means the constructor itself threw. Its cause is rethrown
            // unwrapped when it is a RuntimeException or an Error, and otherwise wrapped in a
            // RuntimeException, so such failures are never swallowed into the fallback.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        // Reached only after one of the three logged reflection failures. Successful paths return
        // earlier.
        return Handler(looper)
    }

    /**
     * Renders this form field as an outer column holding a label column, a text input and an
     * optional error column. First it registers the field with the FormValidator read from
     * ValidationLocals.localValidator, asks whether the field currently has an error, and resolves
     * the text style against the ambient TextStyle. The input's value comes from the
     * TextFieldState stored under this field's id. Edits go through ActionLambda(22, this,
     * validationState). Keyboard options depend on inputType and on whether some field is focused.
     * Colors come from the theme, with an optional custom cursor color.
     */
    @JvmStatic
    fun FormField.renderInputField(modifier: Modifier, composer: Composer, changed: Int) {
        val comp = composer as Composer
        comp.startRestartGroup(-681629442)
        // Registration happens on every composition, before hasError is read, so the validator
        // already knows this field when it is asked about it.
        val validationState = comp.consume(ValidationLocals.localValidator) as FormValidator
        validationState.register(this)
        val hasError = validationState.hasError(this)
        val errorBlock = errorContent
        // error holds the error block's border color only while the field has an error and an
        // error block exists. Otherwise it is null, and null later selects the normal styled
        // border.
        val error = if (hasError && errorBlock != null) errorBlock.style.borderColor else null
        val isDark = Appearance.isDarkTheme(comp)
        val baseStyle = comp.consume(TextStyleLocals.local) as TextStyle
        val style = this.style
        val textStyle = TextStyles.resolve(baseStyle, style, comp)
        // The label slot is keyed only on hasError. Changes to title or to the error block that do
        // not flip hasError reuse the label already stored.
        val errorChanged = comp.changed(hasError)
        var rememberedLabel = comp.rememberedValue()
        val empty = Composer.Empty
        if (errorChanged || rememberedLabel === empty) {
            rememberedLabel = Labels.forState(title, hasError, errorBlock)
            comp.updateRememberedValue(rememberedLabel)
        }
        val label = rememberedLabel as FieldContent

        // Outer column holding the label, the input and the error
        val outerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val centerHorizontally = Alignment.CenterHorizontally
        val outerAlignment = StyleValues.horizontalAlignment(containerStyle, centerHorizontally)
        val outerPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, outerAlignment, comp, 0)
        // Each node repeats the same sequence: read the key hash, locals and materialized
        // modifier; start a reusable node; create it when inserting, otherwise reuse it; then push
        // the measure policy, locals, key hash and modifier in that order.
        val outerKeyHash = comp.compoundKeyHash
        val outerLocals = comp.currentCompositionLocalMap
        val outerMaterialized = ComposedModifiers.materialize(comp, outerModifier)
        val outerFactory = ComposeUiNode.Constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(outerFactory)
        } else {
            comp.useNode()
        }
        RuntimeFunctions.set(comp, outerPolicy, ComposeUiNode.SetMeasurePolicy)
        RuntimeFunctions.set(comp, outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val outerSetKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is only pushed when the node is new or the stored value differs, which
        // avoids redundant updates on recomposition.
        if (comp.inserting || comp.rememberedValue() != outerKeyHash) {
            NodeKeys.updateKeyHash(outerKeyHash, comp, outerKeyHash, outerSetKeyHash)
        }
        RuntimeFunctions.set(comp, outerMaterialized, ComposeUiNode.SetModifier)
        val focusManager = comp.consume(LocalFocusManager)
        val keyboardController = comp.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController
        val layoutDirection = comp.consume(LocalLayoutDirection) as LayoutDirection

        // The last focused field state wins
        var focusedState: Any? = null
        for (state in validationState.states()) {
            if ((state as FieldState).focused) {
                focusedState = state
            }
        }
        // rememberUpdatedState keeps the newest focused state readable by the derived state below.
        // That derived state is created only once, on the first composition.
        val focusedStateValue = RuntimeFunctions.rememberUpdatedState(focusedState as FieldState?, comp)
        var rememberedFocus = comp.rememberedValue()
        if (rememberedFocus === empty) {
            // StateSelector(12, ...) captures the updated focused state and this field, and
            // derivedStateOf wraps it. Its value is later read as a Boolean to choose the IME
            // action.
            rememberedFocus = derivedStateOf(StateSelector(12, focusedStateValue, this))
            comp.updateRememberedValue(rememberedFocus)
        }
        val isFocused = rememberedFocus as State<*>

        // Labels
        val labelModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val labelStyle = label.style
        val start = Alignment.Start
        val labelAlignment = StyleValues.horizontalAlignment(labelStyle, start)
        val top = Arrangement.Top
        val labelPolicy = ColumnPolicies.columnMeasurePolicy(top, labelAlignment, comp, 0)
        val labelKeyHash = comp.compoundKeyHash
        val labelLocals = comp.currentCompositionLocalMap
        val labelMaterialized = ComposedModifiers.materialize(comp, labelModifier)
        val factory = ComposeUiNode.Constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        RuntimeFunctions.set(comp, labelPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        RuntimeFunctions.set(comp, labelLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != labelKeyHash) {
            NodeKeys.updateKeyHash(labelKeyHash, comp, labelKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        RuntimeFunctions.set(comp, labelMaterialized, setModifier)
        ContentRenderer.render(label, null, null, comp, 8, 3)
        // Closes the label node. The factory and setter values captured in this section are reused
        // later by the error column.
        comp.end(true)

        // Input
        val stored = validationState.stateById[id]
        // A missing entry, or one of another type, yields null, and the input then shows an empty
        // string.
        val textState = if (stored is TextFieldState) stored else null
        val value = textState?.text?.value as String? ?: ""
        val base = Modifier
        // The background and the margin from the style apply before the fixed height, border,
        // shadow and inner padding are chained on.
        val sizedModifier = androidx.compose.foundation.layout.c_2.d(
            Decorations.styledBackground(Paddings.apply(base, StyleValues.margin(style, 0)), style, isDark),
            1.0f
        )
        // Height: each line after the first uses the line height times 1.3, or lineSize when the
        // bits of lineHeight under 0xff00000000 are zero. One lineSize and 32 are then added. With
        // fontSize 16, that zero case and 3 lines, lineSize is 20.8 and the height is 20.8 * 2 +
        // 20.8 + 32 = 94.4.
        val lineSize = TextUnits.value(textStyle.spanStyle.fontSize) * 1.3f
        val lineHeight = textStyle.paragraphStyle.lineHeight
        val heightModifier = Decorations.styledSize(
            sizedModifier.then(
                androidx.compose.foundation.layout.c_2.b(
                    base,
                    0.0f,
                    (((if ((lineHeight and 0xff00000000L) == 0L) lineSize else TextUnits.value(lineHeight) * 1.3f) * (lines - 1) + lineSize) + 32.0).toFloat(),
                    1
                )
            ),
            style
        )
        val borderModifier = if (error != null) {
            // In the error case the border width is the style's width, but at least 1. For example
            // null or 0.5 gives 1.0, while 2.5 stays 2.5. The color resolves against the
            // dark-theme flag and the corner radius comes from the style.
            val q = style.borderWidth
            Borders.border(
                base,
                Math.max(q ?: 0.0, 1.0).toFloat(),
                ColorResolver.resolve(error, isDark),
                Shapes.rounded(StyleValues.cornerRadius(style))
            )
        } else {
            Decorations.styledBorder(base, style, isDark)
        }
        val fieldModifier = androidx.compose.foundation.layout.a_2.i(
            Decorations.styledShadow(heightModifier.then(borderModifier), style, isDark),
            StyleValues.innerPadding(style)
        )
        val shape = Shapes.rounded(8)
        val maxLines = lines
        val singleLine = maxLines == 1
        val placeholderContent = placeholder
        // The placeholder slot exists only when the field defines placeholder content, and it is
        // wrapped as a composable lambda under a fixed key.
        val placeholderSlot =
            if (placeholderContent != null) Composables.lambda(comp, 1379413351, ContentSlot(placeholderContent, 15)) else null
        comp.startReplaceableGroup(1751323778)
        val defaultOptions = KeyboardOptions.Default
        val imeDefault = 6
        // The when covers every InputType case, so adding a case to the enum requires adding a
        // code here. TEXT, NAME and ADDRESS share code 1.
        val keyboardType = when (inputType) {
            InputType.TEXT, InputType.NAME, InputType.ADDRESS -> 1
            InputType.NUMBER -> 3
            InputType.EMAIL -> 6
            InputType.PHONE -> 4
            InputType.URL -> 5
        }
        // The action code is 7 while the derived focus state is true, and 6 otherwise.
        val imeAction = if (isFocused.value as Boolean) 7 else imeDefault
        val keyboardOptions = KeyboardOptions(keyboardType, imeAction, 115)
        comp.end(false)
        comp.startReplaceableGroup(-1777085871)
        val defaultActions = KeyboardActions.Default
        // Both keyboard actions capture focusManager. The first also captures the keyboard
        // controller and the second the layout direction.
        val firstAction = ActionLambda(23, keyboardController, focusManager)
        val secondAction = ActionLambda(24, layoutDirection, focusManager)
        var customCursor: ColorValue? = null
        val keyboardActions = KeyboardActions(firstAction, secondAction, null, 58)
        comp.end(false)

        // Colors
        comp.startReplaceableGroup(-94274056)
        val defaults = TextFieldDefaults.instance
        val fallbackColor = androidx.compose.ui.graphics.Color.Unspecified
        val cursorSpec = cursorColor
        // A cursor color on the field is resolved for the current theme brightness. Without one,
        // the theme accent read just below is used instead.
        if (cursorSpec != null) {
            val resolved = ColorResolver.resolve(cursorSpec, isDark)
            customCursor = ColorValue(resolved)
        }
        comp.startReplaceableGroup(-1519059911)
        val cursor = if (customCursor == null) (comp.consume(ThemeLocals.local) as AppColors).accent else customCursor.value
        comp.end(false)
        val contentColorLocal = ContentColorLocals.local
        // The text color is the ambient content color with the ambient content alpha applied. All
        // disabled variants below apply alpha 0.38 to their enabled counterpart.
        val textColor = ColorValue.withAlpha(
            (comp.consume(contentColorLocal) as ColorValue).value,
            (comp.consume(ContentAlphaLocals.local) as Number).toFloat()
        )
        val contentColor = (comp.consume(contentColorLocal) as ColorValue).value
        val colorsLocal = ColorLocals.local
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(contentColor)
        } else {
            ColorMath.luminance(contentColor)
        }
        val disabledTextColor = ColorValue.withAlpha(textColor, 0.38f)
        // The low byte of 0x1fff93 is 0x93, with bits 0, 1, 4 and 7 set. The masks 4, 8, 0x20 and
        // 0x40 tested in this block therefore all give 0. As a result the background and both
        // indicator colors take fallbackColor, and the cursor color is cursor.
        val backgroundColor = if ((0x1fff93 and 4) != 0) {
            ColorValue.withAlpha((comp.consume(colorsLocal) as Colors).onSurface(), 0.12f)
        } else {
            fallbackColor
        }
        val fieldCursorColor = if ((8 and 0x1fff93) != 0) (comp.consume(colorsLocal) as Colors).primary() else cursor
        val errorCursorColor = (comp.consume(colorsLocal) as Colors).error()
        val focusedIndicatorColor = if ((0x1fff93 and 0x20) != 0) {
            val primary = (comp.consume(colorsLocal) as Colors).primary()
            val currentContent = (comp.consume(contentColorLocal) as ColorValue).value
            // The alpha is 1.0 when the content color is "bright on light" or "dark on dark":
            // luminance above 0.5 on a light palette, or below 0.5 on a dark one. Otherwise it is
            // 0.87. The label and placeholder colors below use the same test with 0.74 and 0.6.
            ColorValue.withAlpha(
                primary,
                if (if ((comp.consume(colorsLocal) as Colors).isLight()) ColorMath.luminance(currentContent) > 0.5f else ColorMath.luminance(currentContent) < 0.5f) 1.0f else 0.87f
            )
        } else {
            fallbackColor
        }
        val unfocusedIndicatorColor = if ((0x1fff93 and 0x40) != 0) {
            ColorValue.withAlpha((comp.consume(colorsLocal) as Colors).onSurface(), 0.42f)
        } else {
            fallbackColor
        }
        val indicatorContent = (comp.consume(contentColorLocal) as ColorValue).value
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(indicatorContent)
        } else {
            ColorMath.luminance(indicatorContent)
        }
        val disabledIndicatorColor = ColorValue.withAlpha(unfocusedIndicatorColor, 0.38f)
        val errorIndicatorColor = (comp.consume(colorsLocal) as Colors).error()
        val leadingIconColor = ColorValue.withAlpha((comp.consume(colorsLocal) as Colors).onSurface(), 0.54f)
        val leadingContent = (comp.consume(contentColorLocal) as ColorValue).value
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(leadingContent)
        } else {
            ColorMath.luminance(leadingContent)
        }
        val disabledLeadingIconColor = ColorValue.withAlpha(leadingIconColor, 0.38f)
        val trailingIconColor = ColorValue.withAlpha((comp.consume(colorsLocal) as Colors).onSurface(), 0.54f)
        val trailingContent = (comp.consume(contentColorLocal) as ColorValue).value
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(trailingContent)
        } else {
            ColorMath.luminance(trailingContent)
        }
        val disabledTrailingIconColor = ColorValue.withAlpha(trailingIconColor, 0.38f)
        val errorTrailingIconColor = (comp.consume(colorsLocal) as Colors).error()
        val primary = (comp.consume(colorsLocal) as Colors).primary()
        val focusedLabelContent = (comp.consume(contentColorLocal) as ColorValue).value
        val focusedLabelColor = ColorValue.withAlpha(
            primary,
            if (if ((comp.consume(colorsLocal) as Colors).isLight()) ColorMath.luminance(focusedLabelContent) > 0.5f else ColorMath.luminance(focusedLabelContent) < 0.5f) 1.0f else 0.87f
        )
        val labelOnSurface = (comp.consume(colorsLocal) as Colors).onSurface()
        val unfocusedLabelContent = (comp.consume(contentColorLocal) as ColorValue).value
        val unfocusedLabelColor = ColorValue.withAlpha(
            labelOnSurface,
            if (if ((comp.consume(colorsLocal) as Colors).isLight()) ColorMath.luminance(unfocusedLabelContent) > 0.5f else ColorMath.luminance(unfocusedLabelContent) < 0.5f) 0.74f else 0.6f
        )
        val disabledLabelContent = (comp.consume(contentColorLocal) as ColorValue).value
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(disabledLabelContent)
        } else {
            ColorMath.luminance(disabledLabelContent)
        }
        val disabledLabelColor = ColorValue.withAlpha(unfocusedLabelColor, 0.38f)
        val errorLabelColor = (comp.consume(colorsLocal) as Colors).error()
        val placeholderOnSurface = (comp.consume(colorsLocal) as Colors).onSurface()
        val placeholderContentColor = (comp.consume(contentColorLocal) as ColorValue).value
        val placeholderColor = ColorValue.withAlpha(
            placeholderOnSurface,
            if (if ((comp.consume(colorsLocal) as Colors).isLight()) ColorMath.luminance(placeholderContentColor) > 0.5f else ColorMath.luminance(placeholderContentColor) < 0.5f) 0.74f else 0.6f
        )
        val disabledPlaceholderContent = (comp.consume(contentColorLocal) as ColorValue).value
        if ((comp.consume(colorsLocal) as Colors).isLight()) {
            ColorMath.luminance(disabledPlaceholderContent)
        } else {
            ColorMath.luminance(disabledPlaceholderContent)
        }
        val disabledPlaceholderColor = ColorValue.withAlpha(placeholderColor, 0.38f)
        // The arguments are positional. leadingIconColor appears twice, in the ninth and eleventh
        // positions.
        val textColors = FieldColors(
            textColor, disabledTextColor, fieldCursorColor, errorCursorColor, focusedIndicatorColor,
            unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
            disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor,
            errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor,
            errorLabelColor, placeholderColor, disabledPlaceholderColor
        )
        comp.end(false)
        // The field is single-line exactly when lines equals 1, and maxLines is lines in both
        // cases. The colors above and the shape with radius 8 are passed here.
        TextFields.textField(
            value, ActionLambda(22, this, validationState), fieldModifier, false, false, textStyle, null,
            placeholderSlot, null, null, false, null, keyboardOptions, keyboardActions, singleLine, maxLines, 0,
            null, shape, textColors, comp, 0, 0
        )

        // Error
        comp.startReplaceableGroup(-1302585261)
        // The error column is emitted only when hasError is true and an error block exists, inside
        // a replaceable group so its presence can change between compositions. It renders
        // this.errorContent through the same node sequence as the label.
        if (hasError && errorBlock != null) {
            val errorModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val errorPolicy = ColumnPolicies.columnMeasurePolicy(
                top,
                StyleValues.horizontalAlignment(errorBlock.style, start),
                comp,
                0
            )
            val errorKeyHash = comp.compoundKeyHash
            val errorLocals = comp.currentCompositionLocalMap
            val errorMaterialized = ComposedModifiers.materialize(comp, errorModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            RuntimeFunctions.set(comp, errorPolicy, setMeasurePolicy)
            RuntimeFunctions.set(comp, errorLocals, setLocals)
            if (comp.inserting || comp.rememberedValue() != errorKeyHash) {
                NodeKeys.updateKeyHash(errorKeyHash, comp, errorKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(comp, errorMaterialized, setModifier)
            ContentRenderer.render(this.errorContent, null, null, comp, 8, 3)
            comp.end(true)
        }
        // Reached with the outer column node still open. The returned scope, if any, receives a
        // FieldRestart that captures this field, modifier and changed for recomposing the field
        // alone.
        val scope = Groups.endNodeAndRestart(comp, false, true)
        if (scope != null) {
            scope.block = FieldRestart(this, modifier, changed, 28)
        }
    }

    /**
     * Lays out stickyItems in a sticky column backed by three remembered states: the current item
     * list (initially empty), a height (0L) and a bounds Rect. A launched effect gets these states
     * with stickyItems and a counter. The modifier reports bounds changes into the bounds state,
     * and the column reports item changes into the item state, both through remembered StateUpdate
     * callbacks.
     */
    @JvmStatic
    fun stickyItemsLayout(modifier: Modifier, stickyItems: List<*>, composer: Composer, changed: Int) {
        val comp = composer as Composer
        comp.startRestartGroup(-882086200)
        // A fresh counter object is created on every composition. Only the instance captured when
        // the effect launches is ever used by it.
        val counter = kotlin.jvm.internal.w_2(0)
        comp.startReplaceableGroup(-492369756)
        var rememberedItems = comp.rememberedValue()
        val empty = Composer.Empty
        if (rememberedItems === empty) {
            rememberedItems = RuntimeFunctions.mutableStateOf(emptyList<Any>())
            comp.updateRememberedValue(rememberedItems)
        }
        comp.end(false)
        val itemsState = rememberedItems as MutableState<*>
        comp.startReplaceableGroup(-492369756)
        var rememberedHeight = comp.rememberedValue()
        if (rememberedHeight === empty) {
            rememberedHeight = RuntimeFunctions.mutableStateOf(0L)
            comp.updateRememberedValue(rememberedHeight)
        }
        comp.end(false)
        val heightState = rememberedHeight as MutableState<*>
        comp.startReplaceableGroup(-492369756)
        var rememberedBounds = comp.rememberedValue()
        if (rememberedBounds === empty) {
            rememberedBounds = RuntimeFunctions.mutableStateOf(Rect())
            comp.updateRememberedValue(rememberedBounds)
        }
        comp.end(false)
        val boundsState = rememberedBounds as MutableState<*>
        // Keyed on Unit, so MeasureEffect launches once when this function enters composition and
        // is not relaunched when stickyItems changes on later recompositions.
        RuntimeFunctions.launchedEffect(
            comp,
            Unit,
            MeasureEffect(counter, stickyItems, heightState, itemsState, boundsState, null)
        )
        comp.startReplaceableGroup(1157296644)
        // The bounds state is a remembered object, so it stays the same instance and this callback
        // is normally built only once.
        val boundsChanged = comp.changed(boundsState)
        var boundsCallback = comp.rememberedValue()
        if (boundsChanged || boundsCallback === empty) {
            boundsCallback = StateUpdate(boundsState, 8)
            comp.updateRememberedValue(boundsCallback)
        }
        comp.end(false)
        val measuredModifier = androidx.compose.ui.layout.a_2.d(modifier, boundsCallback as Function1<Any?, Any?>)
        comp.startReplaceableGroup(1157296644)
        val itemsChanged = comp.changed(itemsState)
        var itemsCallback = comp.rememberedValue()
        if (itemsChanged || itemsCallback === empty) {
            itemsCallback = StateUpdate(itemsState, 9)
            comp.updateRememberedValue(itemsCallback)
        }
        comp.end(false)
        // The item callback uses the same StateUpdate kind as the bounds callback, with selector 9
        // instead of 8.
        Layouts.stickyColumn(measuredModifier, itemsCallback as Function1<Any?, Any?>, comp, 0)
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.block = ListRestart(modifier, stickyItems, changed, 1)
        }
    }

    /**
     * Builds a Selection from the layout's current selectable. Its start comes from the
     * start-handle offset and its end from the end-handle offset, each snapped through
     * boundaryFunction. The crossed flag is passed both to pick which half of each boundary to use
     * and into the result.
     */
    @JvmStatic
    fun selectionFor(layout: SelectionLayout, boundaryFunction: BoundaryFunction): Selection {
        val crossed = layout.crossStatus() == CrossStatus.CROSSED
        val info = layout.currentInfo as SelectableInfo
        return Selection(
            selectionOffsetAt(info, crossed, true, boundaryFunction),
            selectionOffsetAt(info, crossed, false, boundaryFunction),
            crossed
        )
    }

    @JvmStatic
    fun selectionOffsetAt(
        selection: SelectableInfo,
        canCollapse: Boolean,
        activeOffset: Boolean,
        layoutResult: BoundaryFunction
    ): Anchor {
        // getBoundary returns a packed range. For example (5, 9) is 5 shl 32 or 9.
        val offset = layoutResult.getBoundary(
            selection,
            if (activeOffset) selection.rawStartHandleOffset else selection.rawEndHandleOffset
        )
        // Takes the high half when exactly one of canCollapse and activeOffset is true. Not
        // crossed: start gets the high half and end the low half. Crossed: start gets the low half
        // and end the high half. With the range (5, 9) that gives 5/9 and 9/5.
        val value = if (canCollapse xor activeOffset) offset shr 32 else offset and 0xffffffffL
        return selection.anchorForOffset(value.toInt())
    }

    /**
     * Returns the anchor for the handle being moved. The result keeps current when that handle has
     * not moved since the previous offset. It moves to the plain cursor offset in some cases. It
     * becomes the anchor computed by AnchorLambda when current belongs to a selectable other than
     * id 1, when the handle changed line, or when it moved away and sits on a word edge.
     */
    @JvmStatic
    fun adjustSelectionOffset(
        rules: SelectionLayout,
        preNavigationIndex: SelectableInfo,
        current: Anchor
    ): Anchor {
        var offset = current
        val selectionAnyCollapsedOnBoundary = false

        val direction = rules.isStartHandle
        val end = preNavigationIndex.rawEndHandleOffset
        val start = preNavigationIndex.rawStartHandleOffset
        val cursorPosition = if (direction) start else end
        // Both values are lazy with no locking, so the line lookup and the adjusted anchor are
        // only computed on the branches that read them.
        val currentLine = lazy(LazyThreadSafetyMode.NONE, LineLambda(preNavigationIndex, cursorPosition, 0))
        val otherPosition = if (direction) end else start
        val updatedAnchor = lazy(
            LazyThreadSafetyMode.NONE,
            AnchorLambda(preNavigationIndex, cursorPosition, otherPosition, rules, currentLine)
        )

        // Any selectable whose id is not 1 goes straight to the adjusted anchor, without comparing
        // against the previous offset.
        if (1L != current.selectableId) {
            offset = updatedAnchor.value as Anchor
        } else {
            val previousOffset = preNavigationIndex.rawPreviousHandleOffset
            // An unchanged cursor position leaves current as the result.
            if (cursorPosition != previousOffset) {
                val layoutResult = preNavigationIndex.textLayoutResult as LayoutResult
                val previousLine = layoutResult.lineForOffset(previousOffset)
                if ((currentLine.value as Number).toInt() != previousLine) {
                    offset = updatedAnchor.value as Anchor
                } else {
                    val currentOffset = current.offset
                    val wordBoundary = layoutResult.wordBoundary(currentOffset)
                    // The cross status comes from the raw handle offsets: start before end is
                    // NOT_CROSSED, start after end is CROSSED, and equal offsets are COLLAPSED.
                    val crossStatus = if (start < end) {
                        CrossStatus.NOT_CROSSED
                    } else if (start > end) {
                        CrossStatus.CROSSED
                    } else {
                        CrossStatus.COLLAPSED
                    }
                    // selectionAnyCollapsedOnBoundary is always false, so only CROSSED flips the
                    // test. For an uncrossed start handle, movedAway is true when the cursor is
                    // left of the previous offset. For an uncrossed end handle, it is true when
                    // the cursor is right of it.
                    val movedAway = if (direction xor (crossStatus == CrossStatus.CROSSED || selectionAnyCollapsedOnBoundary)) {
                        cursorPosition < previousOffset
                    } else {
                        cursorPosition > previousOffset
                    }
                    // The branch is also entered when previousOffset is -1. The word boundary is
                    // packed as a start in the high bits and an end in the low bits, and the
                    // offset is compared against both.
                    offset = if (previousOffset == -1 || cursorPosition != previousOffset && movedAway) {
                        // Keep the plain offset unless the cursor sits on a word edge
                        if (currentOffset != (wordBoundary shr 32).toInt() && currentOffset != (0xffffffffL and wordBoundary).toInt()) {
                            preNavigationIndex.anchorForOffset(cursorPosition)
                        } else {
                            updatedAnchor.value as Anchor
                        }
                    } else {
                        // Moving back toward the other handle on the same line always uses the
                        // plain cursor offset.
                        preNavigationIndex.anchorForOffset(cursorPosition)
                    }
                }
            }
        }

        return offset
    }

    /**
     * Aligns content to [topOffset] and lays it out with [stickyContentPadding].
     */
    @JvmStatic
    fun Modifier.applyStickyPadding(
        topOffset: Alignment?,
        stickyContentPadding: StickyPadding
    ): Modifier {
        // The aligned chain starts from Modifier rather than from this, and is
        // appended with then. Modifiers already on the receiver therefore come first.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        return this.then(
            androidx.compose.ui.layout.a_2.d(
                boxScope.a(Modifier, topOffset),
                ActionLambda(13, topOffset, stickyContentPadding)
            )
        )
    }

    // Reads a big-endian int from the first four bytes.
    @JvmStatic
    fun intFromBytes(bytes: ByteArray): Int {
        // Arrays longer than four bytes are accepted, and only the first four are read.
        val enoughBytes = if (bytes.size >= 4) 1 else 0
        val length = bytes.size
        if (enoughBytes == 0) {
            throw IllegalArgumentException(
                Messages.format("array too small: %s < %s", Integer.valueOf(length), Integer.valueOf(4))
            )
        }
        val first = bytes[0].toInt()
        val second = bytes[1].toInt()
        val third = bytes[2].toInt()
        // The first byte is not masked because shl 24 pushes its sign-extension bits out of the
        // Int. The other bytes are masked to 0..255. For example {0x80, 0, 0, 1} gives
        // -2147483647.
        return (bytes[3].toInt() and 0xff) or ((first shl 24) or ((second and 0xff) shl 16) or ((third and 0xff) shl 8))
    }

    /**
     * Reads the string "state" and the number "start" into a PageState. A missing key makes get
     * return null, which fails on the accessor. These failures, together with Gson's
     * IllegalStateException and number-format errors, are rethrown as JsonParseException with the
     * cause attached. Any other exception type, including errors from PageStateValue.fromJson,
     * propagates unchanged unless it is one of those three.
     */
    @JvmStatic
    fun parsePageState(jsonObject: JsonObject): PageState {
        return try {
            val status =
                PageStateValue.fromJson(jsonObject.get("state").asString)
            val offset = jsonObject.get("start").asLong

            PageState(status, offset)

        } catch (e: IllegalStateException) {
            throw JsonParseException(
                "Unable to parse json into type PageState",
                e
            )
        } catch (e: NumberFormatException) {
            throw JsonParseException(
                "Unable to parse json into type PageState",
                e
            )
        } catch (e: NullPointerException) {
            throw JsonParseException(
                "Unable to parse json into type PageState",
                e
            )
        }
    }

    /**
     * Needs a "view" object and a "source" string. The view is parsed first, so a bad view fails
     * before the source is read. Exceptions of the three caught types, including ones thrown
     * inside JsonParsers.parseView or ContainerSource.fromJson, are wrapped in JsonParseException.
     * Anything else propagates as is.
     */
    @JvmStatic
    fun parseViewContainer(jsonObject: JsonObject): Container {
        return try {
            val container = JsonParsers.parseView(jsonObject.get("view").asJsonObject)
            val source = ContainerSource.fromJson(jsonObject.get("source").asString)

            Container(container, source)

        } catch (e: IllegalStateException) {
            throw JsonParseException(
                "Unable to parse json into type Container",
                e
            )
        } catch (e: NumberFormatException) {
            throw JsonParseException(
                "Unable to parse json into type Container",
                e
            )
        } catch (e: NullPointerException) {
            throw JsonParseException(
                "Unable to parse json into type Container",
                e
            )
        }
    }

    /**
     * Searches the half-open range from start to end and returns the first matching index, or -1.
     * It also returns -1 when start is at or after end. The indices are not clamped, so they must
     * lie within the array.
     */
    @JvmStatic
    fun indexOfInRange(array: IntArray, target: Int, start: Int, end: Int): Int {
        var index = start
        while (index < end) {
            if (array[index] == target) {
                return index
            }
            index++
        }
        return -1
    }

    @JvmStatic
    fun toIntArray(list: Collection<*>): IntArray {
        // An IntArrayAsList is copied only over its own start-to-end window. For example a view
        // from 2 to 5 gives a three-element array.
        return if (list is IntArrayAsList) {
            Arrays.copyOfRange(list.array, list.start, list.end)
        } else {
            val ret = IntArray(list.size)
            var index = 0
            for (item in list) {
                // Each element must be a non-null Number, and fractional values are truncated by
                // toInt, so 2.9 becomes 2.
                ret[index++] = (item as Number).toInt()
            }
            return ret
        }
    }

    @JvmStatic
    fun locationToMap(location: Location?): HashMap<String, Any>? {
        if (location == null) {
            return null
        }
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["latitude"] = location.latitude
        map["longitude"] = location.longitude
        map["timestamp"] = location.time
        // API 31 and later read isMock. Older levels fall back to the deprecated provider flag.
        map["is_mocked"] = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
        if (location.hasAltitude()) {
            map["altitude"] = location.altitude
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
            location.hasVerticalAccuracy()
        ) {
            map["altitude_accuracy"] = location.verticalAccuracyMeters
        }
        if (location.hasAccuracy()) {
            map["accuracy"] = location.accuracy.toDouble()
        }
        if (location.hasBearing()) {
            map["heading"] = location.bearing.toDouble()
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
            location.hasBearingAccuracy()
        ) {
            map["heading_accuracy"] = location.bearingAccuracyDegrees
        }
        if (location.hasSpeed()) {
            map["speed"] = location.speed.toDouble()
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
            location.hasSpeedAccuracy()
        ) {
            map["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toDouble()
        }

        // Entries here overwrite earlier ones, so the order matters. An MSL altitude in the extras
        // replaces the raw altitude. On API 34 and later, a platform MSL altitude replaces both
        // and may also replace altitude_accuracy.
        location.extras?.let {
            if (it.containsKey("geolocator_mslAltitude")) {
                map["altitude"] = it.getDouble("geolocator_mslAltitude")
            }

            if (it.containsKey("geolocator_mslSatelliteCount")) {
                // Both satellite counts are read with getDouble, so they are stored as Double.
                map["gnss_satellite_count"] = it.getDouble("geolocator_mslSatelliteCount")
            }

            if (it.containsKey("geolocator_mslSatellitesUsedInFix")) {
                map["gnss_satellites_used_in_fix"] =
                    it.getDouble("geolocator_mslSatellitesUsedInFix")
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            location.hasMslAltitude()
        ) {
            // Prefer the platform's MSL altitude where it is available
            map["altitude"] = location.mslAltitudeMeters
            if (location.hasMslAltitudeAccuracy()) {
                map["altitude_accuracy"] = location.mslAltitudeAccuracyMeters
            }
        }
        return map
    }

    /**
     * Wraps this view's context in a ViewScope and returns whatever CallbackInvoker(block, 5)
     * produces when invoked with it.
     */
    @JvmStatic
    fun View.runWithContext(block: Function1<Any?, Any?>?): Any? {
        val context: Context = this.context
        return CallbackInvoker(block, 5).invoke(ViewScope(context))
    }

    @JvmStatic
    fun nextValue(currentValue: Int): Int {
        // Steps through 0..14 and wraps around. 13 becomes 14, and 14, any negative number and
        // anything above 14 become 0.
        return when (currentValue) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            else -> 0
        }
    }

    @JvmStatic
    fun listOfInts(vararg items: Int): List<Int> {
        // No arguments give Collections.emptyList(). Otherwise the vararg array is handed to
        // IntArrayAsList as is, covering indices 0 until size.
        return if (items.isEmpty()) Collections.emptyList() else IntArrayAsList(
            0,
            items.size,
            items
        )
    }

    @JvmStatic
    fun offsetAtLine(offset: Anchor, selection: SelectableInfo, requestedLine: Int): Anchor {
        // The result of directionAt for requestedLine becomes the first Anchor field. The line
        // comes from the argument, and only the selectable id is kept from offset.
        val lineStart = (selection.textLayoutResult as LayoutResult).directionAt(requestedLine)
        return Anchor(lineStart, requestedLine, offset.selectableId)
    }

}
