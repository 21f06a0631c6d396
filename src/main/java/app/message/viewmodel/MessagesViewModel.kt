/*
 * Navigation of the message screens: what was opened from the message list (a message or an
 * entry) stacks up, and back() returns to the screen before; current is what is open now.
 */
package app.message.viewmodel

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf

class MessagesViewModel {
    val backStack = mutableStateListOf<Any>()
    val current = derivedStateOf { backStack.lastOrNull() }

    fun open(item: Any) {
        backStack += item
    }

    fun back() {
        backStack.removeLastOrNull()
    }
}
