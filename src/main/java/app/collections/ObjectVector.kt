/*
 * A growable vector of objects: Compose's MutableVector (content, size, removeAt).
 */
package app.collections

typealias ObjectVector = androidx.compose.runtime.collection.MutableVector<Any?>
