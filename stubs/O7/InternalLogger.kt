// The monitoring SDK's internal logger: a message at a level, for some targets, with an optional error.
package O7

fun interface InternalLogger {
    fun log(level: b_2, targets: List<c_2>, message: () -> String, error: Throwable?)
}
