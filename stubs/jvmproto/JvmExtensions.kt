// Stands in for the JVM metadata protobuf extensions registered on property messages.
package jvmproto

import extensions.ProtoExtension

object JvmExtensions {
    val propertySignature = ProtoExtension<JvmPropertySignature>("propertySignature")
}
