/*
 * A range of float values.
 */
package app.ranges

typealias ValueRange = ClosedFloatingPointRange<Float>
