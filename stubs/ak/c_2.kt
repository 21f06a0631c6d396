// Shrunk name of kotlinx.serialization's serial kinds: c = PolymorphicKind.OPEN, d = StructureKind.OBJECT.
package ak

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class)
object c_2 {
    @JvmField val c: SerialKind = PolymorphicKind.OPEN
    @JvmField val d: SerialKind = StructureKind.OBJECT
}
