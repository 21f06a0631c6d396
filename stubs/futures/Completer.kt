// Shrunk name of the concurrent-futures completer.
package futures

typealias Completer = FutureCompleter
