// Stands in for the transport library's synchronization guard critical section.
package sync

fun interface CriticalSection {
    fun runDatabaseTask(): Any?
}
