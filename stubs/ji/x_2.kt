// Shrunk name of the Kotlin standard library's empty list; a is its instance.
package ji

object x_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
