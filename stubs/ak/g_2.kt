// Shrunk name of kotlinx.serialization's SerialDescriptor.
package ak

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
