// Shrunk name of a plugin's message helpers: a wraps an error as the reply list [class, text, cause].
package je

object c_2 {
    @JvmStatic
    fun a(error: Throwable): List<Any?> = listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}")
}
