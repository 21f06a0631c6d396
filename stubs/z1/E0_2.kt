// Shrunk name of Compose's weak reference, joined to java.lang.ref.WeakReference.
package z1

typealias E0_2 = java.lang.ref.WeakReference<*>
