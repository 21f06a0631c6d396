// Stands in for the Kotlin metadata name resolver: the string table that metadata indices point into.
package metadata

class NameResolver(private val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
