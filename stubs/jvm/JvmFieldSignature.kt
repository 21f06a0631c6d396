// Stands in for the resolved JVM field signature (name and descriptor) of the Kotlin metadata library.
package jvm

data class JvmFieldSignature(val name: String, val desc: String)
