/*
 * The state a composer swaps around a guarded body: its change writer (the change list it records into and whether
 * a root group starts implicitly), the slot cursor it reads with, and its node index and count maps.
 */
package app.runtime

import app.runtime.changes.ChangeList

class ComposerCore(val changeWriter: ChangeWriter, var reader: SlotCursor) {
    var nodeIndexes: MutableMap<Int, Int>? = mutableMapOf()
    var nodeCounts: MutableMap<Int, Int>? = mutableMapOf()

    class ChangeWriter(var changes: ChangeList, var implicitRootStart: Boolean = true)
}

/** Reads the slots of a slot table from a position. */
class SlotCursor(val position: Int = 0)

/** A reference to movable content the composer inserts: the content to run. */
class ContentReference(val content: () -> Unit)
