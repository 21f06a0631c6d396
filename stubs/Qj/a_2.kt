// Shrunk name of kotlinx.coroutines' BufferOverflow.
package Qj

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
