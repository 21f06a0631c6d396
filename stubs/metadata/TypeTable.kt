// Stands in for the Kotlin metadata type table, holding the JVM descriptor of each type id.
package metadata

class TypeTable(private val descriptors: List<String>) {
    operator fun get(id: Int): String? = descriptors.getOrNull(id)
}
