// Shrunk name of the support library's synchronized object pool, joined to the platform's copy in android-all.
package pooling

typealias ObjectPool = android.util.Pools.SynchronizedPool<Any>
