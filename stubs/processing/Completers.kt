// Stands in for the camera library's settable-future holder and surface output, which keep the completers
// of their futures.
package processing

import futures.FutureCompleter

class SettableFutureHolder {
    var completer: FutureCompleter? = null
}

class SurfaceOutputImpl {
    var closeCompleter: FutureCompleter? = null
}
