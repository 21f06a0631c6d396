/*
 * Gives the language to use and lets it be set.
 */
package localization

interface LanguageProvider {
    fun getLanguage(): String
    fun setLanguage(value: String)
}
