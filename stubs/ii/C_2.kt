// Shrunk name of kotlin.Unit, for Java callers.
package ii

object C_2 {
    @JvmField
    val a: Unit = Unit
}
