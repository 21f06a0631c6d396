// Shrunk name of the Material SnackbarHostState.
package p0

typealias b_2 = androidx.compose.material.SnackbarHostState
