/*
 * Reads the language from the stored properties model and falls back to the device language when
 * that field is null. setLanguage writes the same field, so later reads return it.
 */
package app.language

import com.onesignal.user.internal.properties.PropertiesModelStore
import localization.LanguageProvider

class LanguageStore(
    private val propertiesModelStore: PropertiesModelStore
) : LanguageProvider {

    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()

    override fun getLanguage(): String =
        this.propertiesModelStore
            .model
            .language
            ?: this.deviceLanguageProvider.getLanguage()

    override fun setLanguage(value: String) {
        this.propertiesModelStore.model.language = value
    }
}
