/*
 * A message shown by the debugger's message screens: its type (which sets its colour), a title,
 * the body text and when it was created.
 */
package messages

import java.util.Date

class Message(
    val type: MessageType,
    val title: String,
    val text: String,
    val createdAt: Date = Date(),
)
