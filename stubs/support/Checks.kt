// Stands in for a preconditions helper: a null value fails with the given message.
package support

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
}
