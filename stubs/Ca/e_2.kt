// Shrunk name of a Material end-icon delegate whose t(flag) is posted with true; a plain stand-in: the caller gives t.
package Ca

fun interface e_2 {
    fun t(flag: Boolean)
}
