/*
 * The language of the device's current locale.
 */
package app.language

import java.util.Locale

class DeviceLanguageProvider {
    fun getLanguage(): String = Locale.getDefault().language
}
