// Shrunk name of kotlinx.serialization's ObjectSerializer.
package Yj

internal typealias f_2 = kotlinx.serialization.internal.ObjectSerializer<*>
