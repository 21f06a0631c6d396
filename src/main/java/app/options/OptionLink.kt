/*
 * Options of a picker: an option entry chosen by the user, and an option link that stands for a text (its value).
 */
package app.options

class OptionEntry(val label: String, val value: Any?)

open class OptionLink(val label: String, val value: String)
