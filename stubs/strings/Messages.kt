// Readable name of a %s message formatter.
package strings

object Messages {
    @JvmStatic fun format(template: String, vararg args: Any?) = String.format(template, *args)
}
