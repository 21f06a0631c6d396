// Stands in for the Kotlin metadata protobuf message of a property: name index, return type id, extensions.
package proto

import extensions.ProtoExtension

class PropertyProto(val name: Int, val returnType: Int, val extensions: Map<ProtoExtension<*>, Any> = emptyMap())
