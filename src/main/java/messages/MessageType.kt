/*
 * Kinds of message; label() is the name shown in a message's title line.
 */
package messages

enum class MessageType {
    Info,
    Success,
    Warning,
    Error;

    fun label() = name
}
