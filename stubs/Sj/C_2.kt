// Shrunk name of kotlinx.coroutines' SafeCollector (internal), the collector a flow { } block emits to (b: its collect context).
package Sj

internal typealias C_2 = kotlinx.coroutines.flow.internal.SafeCollector<*>
