/*
 * A lazy list's content type by index; kind 2 types each element of the list by its class, so elements of one
 * class reuse each other's layouts.
 */
package app.list

class ItemTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        check(kind == 2) { "item type kind $kind" }
        return items[index]?.javaClass
    }
}
