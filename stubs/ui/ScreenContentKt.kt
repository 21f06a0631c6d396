// Stand-in for an entry screen's content: one text per item of its settings.
package ui

import W0.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import container.ViewGroupHolder
import screen.ScreenCallbacks
import service.ScreenService
import support.ScreenDependency

object ScreenContentKt {
    @JvmStatic fun ScreenContent(
        callbacks: ScreenCallbacks, dependency: ScreenDependency, service: ScreenService, holder: ViewGroupHolder, items: List<String>,
        composer: Composer, changed: Int
    ) = compose(composer) { Column { items.forEach { Text(it) } } }
}
