/*
 * A row of the message list made of two parts, one shown at the start and one at the end.
 */
package entries

class Entry(val start: String, val end: String)
