// Shrunk name of a library's object checks: u returns a value or throws IllegalArgumentException with the message.
package je

object d_2 {
    @JvmStatic
    fun <T> u(value: T?, message: String): T = value ?: throw IllegalArgumentException(message)
}
