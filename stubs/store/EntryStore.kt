// Stand-in for a store of entries by key; an entry may hold an item, which has a UUID.
package store

import java.util.UUID

class EntryStore(private val entries: Map<String, StoredEntry>) {
    fun findEntry(key: String) = entries[key]
}

class StoredEntry(private val item: StoredItem?) {
    fun item() = item
}

class StoredItem(val uuid: UUID)
