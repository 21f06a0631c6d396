// Stands in for the Kotlin metadata library's JVM signature utilities: the backing field of a property.
package jvm

import extensions.ProtoExtensions
import jvmproto.JvmExtensions
import metadata.NameResolver
import metadata.TypeTable
import proto.PropertyProto

object JvmSignatures {
    // The field's own name and descriptor, else the property's name and return type; null without a field when one is required.
    fun getJvmFieldSignature(proto: PropertyProto, nameResolver: NameResolver, typeTable: TypeTable, requireHasFieldFlag: Boolean): JvmFieldSignature? {
        val signature = ProtoExtensions.getExtensionOrNull(proto, JvmExtensions.propertySignature) ?: return null
        val field = signature.field
        if (field == null && requireHasFieldFlag) return null
        val name = nameResolver.getString(field?.name ?: proto.name)
        val desc = if (field != null) nameResolver.getString(field.desc) else typeTable[proto.returnType] ?: return null
        return JvmFieldSignature(name, desc)
    }
}
