// Renamed listenable future, joined to Guava's ListenableFuture.
package concurrent

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
