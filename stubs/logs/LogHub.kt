// Stands in for a plugin's logging hub: the one instance and its logger.
package logs

import diagnostics.ErrorLogger

class LogHub private constructor() {
    val logger: Any = ErrorLogger()

    companion object {
        private val instance = LogHub()

        @JvmStatic
        fun getInstance() = instance
    }
}
