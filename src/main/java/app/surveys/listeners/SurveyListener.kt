/*
 * Told which surveys were loaded.
 */
package app.surveys.listeners

fun interface SurveyListener {
    fun onSurveysLoaded(surveys: List<Any>)
}
