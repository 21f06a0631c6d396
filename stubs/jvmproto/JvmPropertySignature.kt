// Stands in for the JVM metadata protobuf messages of a property signature and of a method/field signature.
package jvmproto

// name and desc are indices into the name resolver.
class JvmMethodSignature(val name: Int, val desc: Int)

class JvmPropertySignature(val field: JvmMethodSignature? = null, syntheticMethod: JvmMethodSignature? = null) {
    // Presence bits: 1 field, 2 synthetic method; an absent message reads as the default one.
    val flags: Int = (if (field != null) 1 else 0) or (if (syntheticMethod != null) 2 else 0)
    val syntheticMethod: JvmMethodSignature = syntheticMethod ?: JvmMethodSignature(0, 0)
}
