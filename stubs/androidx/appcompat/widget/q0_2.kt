// Shrunk name of a provider: i builds the value it provides.
package androidx.appcompat.widget

fun interface q0_2 {
    fun i(): Any
}
