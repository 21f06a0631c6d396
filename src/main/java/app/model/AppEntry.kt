/*
 * An app the panel lists: its name, its package and the log lines it writes.
 */
package app.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class AppEntry(val name: String, val packageName: String, val log: Flow<String> = emptyFlow())
