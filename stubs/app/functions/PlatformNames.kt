// Names that the files of app.functions use unqualified: the ui CompositionLocals and the delegating software keyboard controller.
package app.functions

typealias R0_2 = A1.R0_2
internal typealias DelegatingKeyboardController = androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
