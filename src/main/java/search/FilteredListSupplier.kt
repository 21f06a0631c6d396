/*
 * Computes the font lists that searchScreen wraps in derivedStateOf. Each call reads the query
 * from its MutableState and returns either the matching fonts or the unfiltered source. The
 * variant picks the source: 0 is the view model's system fonts, 1 the fonts of the lazily created
 * DownloadableFonts, and any other value the app fonts. The query is read inside the supplier and
 * not captured as a value, so each call sees the current text.
 */
package search

import fonts.FontsDatabase

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

import text.Strings

import viewmodel.DownloadableFonts
import app.overlay2.OverlayViewModel

// Returns the fonts of one list whose name contains the query in any case, or the whole list for an empty query.
class FilteredListSupplier(val queryState: MutableState<*>, val viewModel: OverlayViewModel, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any?
    {
        return when (this.variant)
        {
            0 -> {
                val queryState_ = queryState
                // An empty query returns the source list as the view model gives it. A non-empty
                // query builds a new ArrayList, so the result is a different list object every
                // time it is recomputed.
                if ((queryState_.value as CharSequence).length > 0)
                {
                    val destination = ArrayList<Any?>()
                    for (fontsDatabase in viewModel.systemFonts())
                    {
                        // Every element must be a FontsDatabase, or the cast throws.
                        val destination_ = fontsDatabase

                        // The font name is lowercased with Locale.ROOT, and the query is matched
                        // ignoring case (true as the third argument). Example: for the query "Ro",
                        // a font named "Roboto" becomes "roboto" and is kept because
                        // Strings.contains finds "Ro" in it.
                        if (Strings.contains((destination_ as FontsDatabase).name.lowercase(Locale.ROOT), queryState_.value as CharSequence, true))
                            destination.add(fontsDatabase)
                    }
                    destination
                } else
                    viewModel.systemFonts()
            }
            1 -> {
                val queryState_ = queryState
                if ((queryState_.value as CharSequence).length > 0)
                {
                    val destination = ArrayList<Any?>()
                    // Both branches read the Lazy's value, so the first call of variant 1 creates
                    // DownloadableFonts whatever the query is.
                    for (fontsDatabase in ((viewModel.downloadableFonts as Lazy<*>).value as DownloadableFonts).fonts())
                    {
                        val destination_ = fontsDatabase

                        if (Strings.contains((destination_ as FontsDatabase).name.lowercase(Locale.ROOT), queryState_.value as CharSequence, true))
                            destination.add(fontsDatabase)
                    }
                    destination
                } else
                    ((viewModel.downloadableFonts as Lazy<*>).value as DownloadableFonts).fonts()
            }
            else -> {
                val queryState_ = queryState
                if ((queryState_.value as CharSequence).length > 0)
                {
                    val destination = ArrayList<Any?>()
                    for (fontsDatabase in viewModel.appFonts())
                    {
                        val destination_ = fontsDatabase

                        if (Strings.contains((destination_ as FontsDatabase).name.lowercase(Locale.ROOT), queryState_.value as CharSequence, true))
                            destination.add(fontsDatabase)
                    }
                    destination
                } else
                    viewModel.appFonts()
            }
        }
    }

}
