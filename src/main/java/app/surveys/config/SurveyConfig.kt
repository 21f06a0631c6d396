/*
 * The survey settings: the logger failures are written to.
 */
package app.surveys.config

class SurveyConfig(val logger: Logger) {
    fun interface Logger {
        fun log(message: String)
    }
}
