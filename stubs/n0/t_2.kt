// Shrunk name of an indexed provider: get gives the item for an index.
package n0

fun interface t_2 {
    fun get(i: Int): D_2
}
