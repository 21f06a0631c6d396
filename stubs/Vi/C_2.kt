// Shrunk name of the Kotlin reflection internals' JSR-305 report level; a() is its description.
package Vi

enum class C_2(private val description: String) {
    IGNORE("ignore"), WARN("warn"), STRICT("strict");

    fun a() = description
}
