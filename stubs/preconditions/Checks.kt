// Stands in for the camera library's preconditions: a false condition fails with the message.
package preconditions

object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
