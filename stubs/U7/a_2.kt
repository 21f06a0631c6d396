// Shrunk name of the monitoring SDK's core as a feature sees it: x is its internal logger.
package U7

fun interface a_2 {
    fun x(): O7.InternalLogger
}
