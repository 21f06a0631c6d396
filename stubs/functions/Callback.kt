// Readable name of a one-argument function value.
package functions

typealias Callback = Function1<Any?, Any?>
