/*
 * Checks enums of the download and events packages: RecordType identifiers are 0 and 1 in
 * declaration order, and BaseDirectory's and UpdateType's static $ENTRIES lists follow declaration
 * order.
 */
package app

import app.download.BaseDirectory
import app.download.UpdateType
import app.events.RecordType
import org.junit.Assert.assertEquals
import org.junit.Test

class EnumsTest {

    /**
     * The field is private and static, so it is made accessible and read with get(null).
     */
    private fun entries(type: Class<*>) = type.getDeclaredField("\$ENTRIES").apply { isAccessible = true }.get(null) as List<*>

    @Test
    fun recordTypesCarryTheirIdentifiers() {
        assertEquals(listOf<Short>(0, 1), RecordType.values().map { it.identifier })
    }

    @Test
    fun entriesFollowDeclarationOrder() {
        assertEquals(BaseDirectory.values().toList(), entries(BaseDirectory::class.java))
        assertEquals(listOf(UpdateType.none, UpdateType.status, UpdateType.progress, UpdateType.statusAndProgress), entries(UpdateType::class.java))
    }
}
