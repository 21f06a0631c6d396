// Shrunk name of kotlinx.serialization's PolymorphicSerializer (a = baseClass, in the callers' ShrunkMembers).
package Yj

typealias d_2 = kotlinx.serialization.PolymorphicSerializer<*>
