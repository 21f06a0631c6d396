/*
 * Fills the item detail list: the item's title, then one row per collected log line. The header
 * starts the collector, which refills the log each time the header enters the composition.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DetailItem
import app.ui.screens.LogCollector
import app.ui.theme.AppColors
import app.util2.LabelText

// kind 2 is the item detail, the only kind in use.
class LogListContent(
    private val log: List<String>,
    private val item: DetailItem,
    private val theme: AppColors,
    private val collector: LogCollector,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            LaunchedEffect(item) { collector.collect(item) }
            LabelText(Modifier.padding(top = 56.dp, bottom = 8.dp), item.title)
        }
        scope.items(log.size) {
            Text(
                log[it],
                Modifier.fillMaxWidth().background(theme.surface).padding(8.dp, 2.dp),
                color = theme.onSurface,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}
