/*
 * The surveys cached for the user (null until loaded), guarded by lock.
 */
package app.surveys.store

class SurveyStore(var surveys: List<Any>? = null) {
    val lock = Any()
}
