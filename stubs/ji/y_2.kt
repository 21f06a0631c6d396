// Shrunk name of the Kotlin stdlib's empty map object: a is its instance.
package ji

object y_2 {
    @JvmField
    val a: Map<String, Nothing> = emptyMap()
}
