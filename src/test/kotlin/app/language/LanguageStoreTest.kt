/*
 * Checks that the language store answers the device locale's language until a language is set, and
 * afterwards answers the set one, which it also writes into the properties model.
 */
package app.language

import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.user.internal.properties.PropertiesModelStore
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageStoreTest {
    // Preferences that hold nothing: every read gives its default, writes are dropped.
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPreferencesService::class.java)) { _, m, a ->
        if (m.name.startsWith("get")) a[2] else null
    } as IPreferencesService

    @Test
    fun storedLanguageElseTheDevices() {
        // The default locale is shared by the whole process, so it is saved here and restored in
        // finally.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.FRANCE)
        try {
            val store = PropertiesModelStore(prefs)
            val language = LanguageStore(store)
            // Nothing is set yet, so Locale.FRANCE gives fr.
            assertEquals("fr", language.getLanguage())
            language.setLanguage("de")
            assertEquals("de", store.model.language)
            assertEquals("de", language.getLanguage())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
