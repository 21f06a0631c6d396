// Stands in for the core library's input content info compat: a holder of its per-API implementation.
package inputcompat

class InputContentInfoHolder(val impl: Any?)
