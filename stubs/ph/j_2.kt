// Shrunk name of a Kotlin one-argument function (a plugin's reply callback).
package ph

typealias j_2 = (Any?) -> Unit
