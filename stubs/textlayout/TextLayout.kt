// The text layout queries the selection helpers make.
package textlayout

interface LayoutResult {
    fun lineForOffset(offset: Int): Int
    /** The word around offset, packed as start shl 32 or end. */
    fun wordBoundary(offset: Int): Long
    fun directionAt(line: Int): Int
}
