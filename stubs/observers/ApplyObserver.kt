// Stands in for a snapshot apply observer: a two-argument Kotlin lambda (changed objects, snapshot).
package observers

abstract class ApplyObserver : kotlin.jvm.internal.Lambda<Unit>(2), (Set<Any>, Any) -> Unit
