/*
 * Drives two rendered input fields and a box with sticky padding through their semantics actions
 * in an off-screen Compose scene. The validator reaches the fields through a composition local, so
 * they read the per-field state it holds. The name field is registered and marked focused before
 * the first frame. After each action the scene is rendered again before the tree is read, so every
 * check sees the state that action produced.
 */
package app.util2

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.util2.GeneralUtils.applyStickyPadding
import app.util2.GeneralUtils.renderInputField
import forms.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormActionsTest {
    /**
     * Flattens a semantics subtree depth-first, parent before children, so the filters below can
     * reach every node.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)

    @Test fun edits_keyboard_actions_and_sticky_padding() {
        val validator = FormValidator()
        val mail = FormField("mail", "E-mail", InputType.EMAIL, required = true, errorContent = FieldContent("Bad e-mail"))
        val name = FormField("name", "Name")
        validator.register(name)
        validator.stateById["name"]!!.focused = true // IME action Done; the mail field's is Next
        val padding = sticky.StickyPadding(0f)
        val s = ImageComposeScene(400, 600, Density(1f)) {
            CompositionLocalProvider(validation.ValidationLocals.localValidator provides validator) {
                Column {
                    // Mail is composed first, so index 0 of inputs() is the mail field and index 1
                    // the name field in every later check.
                    mail.renderInputField(Modifier, currentComposer, 0)
                    name.renderInputField(Modifier, currentComposer, 0)
                    // The inner 20 dp box is centred in a 100 dp box at density 1; after
                    // rendering, padding.top holds the value checked below.
                    Box(Modifier.size(100.dp)) { Box(Modifier.applyStickyPadding(Alignment.Center, padding).size(20.dp)) }
                }
            }
        }
        s.render()
        // Each helper rebuilds its list from the current semantics owners on every call, so it
        // reflects the most recent render.
        fun nodes() = s.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        // Only editable fields expose SetText, which picks out exactly the two input fields.
        fun inputs() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        // Indexing with config[...] throws if an input lacks the Focused property, so each input
        // must report it.
        fun focused() = inputs().map { it.config[SemanticsProperties.Focused] }
        assertEquals(60f, padding.top) // centred 20 in 100: bottom edge at 60
        // Before any edit, the error content of the required, empty mail field is already shown.
        assertTrue(texts().contains("Bad e-mail"))
        // Requesting focus on the mail field moves it away from the name field, as the focused()
        // check after the edit confirms.
        inputs()[0].config[SemanticsActions.RequestFocus].action!!()
        // A well-formed address makes the error text disappear once the scene renders again.
        inputs()[0].config[SemanticsActions.SetText].action!!(AnnotatedString("me@example.com"))
        s.render()
        assertFalse(texts().contains("Bad e-mail"))
        assertEquals(listOf(true, false), focused())
        inputs()[0].config[SemanticsActions.OnImeAction].action!!() // Next: focus moves down to the name field
        s.render()
        assertEquals(listOf(false, true), focused())
        inputs()[1].config[SemanticsActions.OnImeAction].action!!() // Done: focus cleared
        s.render()
        assertEquals(listOf(false, false), focused())
        s.close()
    }
}
