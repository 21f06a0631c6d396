// Shrunk name of kotlin.enums.EnumEntries (sealed in the stdlib), as a list that Java callers can name.
package qi

class a_2<E : Enum<E>>(entries: List<E>) : List<E> by entries
