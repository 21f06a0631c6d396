// Readable name of the Kotlin stdlib's CharSequence.contains(other, ignoreCase).
package text

object Strings {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}
