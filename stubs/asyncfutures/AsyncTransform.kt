// Renamed asynchronous transform of the futures utilities, joined to Guava's AsyncFunction.
package asyncfutures

typealias AsyncTransform = com.google.common.util.concurrent.AsyncFunction<Any?, Any?>
