// Shrunk name of the internal logger's default-argument helpers: o logs for several targets (mask: the defaulted arguments).
package xe

import O7.InternalLogger

object g_2 {
    @JvmStatic
    fun o(logger: InternalLogger, level: O7.b_2, targets: List<O7.c_2>, message: () -> String, error: Throwable?, mask: Int) =
        logger.log(level, targets, message, error)
    /** n: log for one target (mask: the defaulted arguments; onlyOnce is not kept). */
    @JvmStatic
    fun n(logger: InternalLogger, level: O7.b_2, target: O7.c_2, message: () -> String, error: Throwable?, onlyOnce: Boolean, mask: Int) =
        logger.log(level, listOf(target), message, error)
}
