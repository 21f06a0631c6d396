// The debugger overlay's view model under the name the search screens import: joined to app.overlay2.OverlayViewModel.
package viewmodel

typealias OverlayViewModel = app.overlay2.OverlayViewModel
