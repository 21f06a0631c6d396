// Names that the file of app.functions uses unqualified: the ui CompositionLocals, the URI handler and a coroutine scope.
package app.functions

typealias R0_2 = A1.R0_2
typealias G0_2 = androidx.compose.ui.platform.UriHandler
typealias s0_2 = kotlinx.coroutines.CoroutineScope
