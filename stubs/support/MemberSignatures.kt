// Stands in for the member signature factory of the Kotlin metadata library (fields as name#desc).
package support

import jvm.JvmFieldSignature
import signatures.MemberSignature

object MemberSignatures {
    fun fromJvm(field: JvmFieldSignature): MemberSignature = MemberSignature(field.name + "#" + field.desc)
}
