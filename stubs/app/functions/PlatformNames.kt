// Names that the files of app.functions use unqualified: the ui CompositionLocals, the URI handler, a coroutine scope and the software keyboard controllers.
package app.functions

typealias R0_2 = A1.R0_2
typealias G0_2 = androidx.compose.ui.platform.UriHandler
typealias s0_2 = kotlinx.coroutines.CoroutineScope
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
internal typealias DelegatingKeyboardController = androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
