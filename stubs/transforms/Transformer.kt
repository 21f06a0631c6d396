// Renamed one-argument function type, joined to Kotlin's Function1.
package transforms

typealias Transformer = (Any?) -> Any?
