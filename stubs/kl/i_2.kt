// Shrunk name of Retrofit's future for a call (a CompletableFuture).
package kl

typealias i_2<T> = java.util.concurrent.CompletableFuture<T>
