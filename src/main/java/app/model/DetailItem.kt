/*
 * The item an item detail screen shows: a title and the log lines listed under it.
 */
package app.model

import kotlinx.coroutines.flow.Flow

class DetailItem(val title: String, val log: Flow<String>)
