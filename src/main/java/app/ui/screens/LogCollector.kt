/*
 * Collects an item's log lines into the list that the item detail screen shows.
 */
package app.ui.screens

import app.model.DetailItem
import kotlinx.coroutines.flow.FlowCollector

class LogCollector(private val log: MutableList<String>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        log.add(value)
    }

    // Starts over on each call, so collecting the same item again does not repeat its lines.
    suspend fun collect(item: DetailItem) {
        log.clear()
        item.log.collect(this)
    }
}
