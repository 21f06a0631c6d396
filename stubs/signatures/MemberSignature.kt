// Stands in for the Kotlin metadata library's member signature: a name joined with its JVM descriptor.
package signatures

data class MemberSignature(val signature: String)
