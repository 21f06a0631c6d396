/*
 * A pair of values.
 */
package app.pairs

typealias ValuePair<A, B> = Pair<A, B>
