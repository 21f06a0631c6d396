// Shrunk name of kotlin.Lazy as callers reach it (getValue); i2() gives any Lazy this name.
package ii

interface i_2<out T> {
    fun getValue(): T
}

fun <T> Lazy<T>.i2(): i_2<T> = object : i_2<T> {
    override fun getValue() = value
}
