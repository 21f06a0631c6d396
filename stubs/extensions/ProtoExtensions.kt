// Stands in for the protobuf extension lookup of the Kotlin metadata library.
package extensions

import proto.PropertyProto

class ProtoExtension<T>(val name: String)

object ProtoExtensions {
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtensionOrNull(proto: PropertyProto, extension: ProtoExtension<T>): T? = proto.extensions[extension] as T?
}
