// Stands in for the camera library's request-complete listener, which settles its completer when the request completes.
package requests

import futures.FutureCompleter

class RequestCompleteListener {
    var completer: FutureCompleter? = null
}
