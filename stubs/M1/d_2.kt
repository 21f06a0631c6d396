// Stands in for a text segment iterator: k/l the next/previous position that has another one beyond it, r/q the plain next/previous; -1 for none.
package M1

interface d_2 {
    fun k(index: Int): Int
    fun r(index: Int): Int
    fun l(index: Int): Int
    fun q(index: Int): Int
}
