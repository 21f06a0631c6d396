/*
 * State of the panel's screens: the main menu sections, the listed apps and the selected one.
 */
package app.overlay2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.model.AppEntry
import app.routes.menuSections

class AppViewModel(sections: List<String> = menuSections) {
    val sections = mutableStateListOf<String>().apply { addAll(sections) }
    val entries = mutableStateListOf<AppEntry>()
    val selection = mutableStateOf<AppEntry?>(null)

    fun select(entry: AppEntry) {
        selection.value = entry
    }
}
