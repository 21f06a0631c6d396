// Stand-in for an entry screen's host: its entry store and entry key, its dependency scope and its settings (the stores and settings lazily made).
package screen

import config.ScreenConfig
import ii.i_2
import store.EntryStore

class ScreenHost(val entryStore: i_2<EntryStore>, val entryKey: String, val scope: ScreenScope, val config: i_2<ScreenConfig>)
