// Stand-in for a list screen's state: its content and whether a refresh or the next page is loading.
package listing

import androidx.compose.runtime.State

class ListScreenState(val content: Any, val refresh: Progress, val paging: Progress) {
    class Progress(val active: State<Boolean>)
}
