/*
 * A version of a binary format, as its numbers (major, minor, patch...).
 */
package app.version

class BinaryVersion(vararg val numbers: Int) {
    override fun toString() = numbers.joinToString(".")
}
