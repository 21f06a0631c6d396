// Stand-in for the downloadable-fonts provider: the catalogue of names it is given, as fonts in the default family.
package viewmodel

import fonts.FontsDatabase

class DownloadableFonts(names: List<String> = emptyList()) {
    private val fonts = names.map { FontsDatabase(it, null, null) }

    fun fonts(): List<FontsDatabase> = fonts
}
