// Shrunk name of kotlinx.coroutines' SynchronizedObject, a plain lock object on the JVM.
package Tj

typealias e_2 = Any
