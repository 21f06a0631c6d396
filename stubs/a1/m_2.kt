// Stands in for Compose's composed modifier (private to the library): c is its factory (Modifier, composer, changed) -> Modifier,
// run when the chain is materialized.
package a1

import androidx.compose.ui.Modifier

class m_2(@JvmField val c: Any) : Modifier.Element
