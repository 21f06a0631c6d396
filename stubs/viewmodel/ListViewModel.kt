// Stand-in for a list's view model: the items as a flow, filled by loadItems from the source it is given.
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

open class ListViewModel(private val source: suspend () -> List<Any?>) : ViewModel() {
    val items = MutableStateFlow<List<Any?>>(emptyList())

    suspend fun loadItems() {
        items.value = source()
    }
}
