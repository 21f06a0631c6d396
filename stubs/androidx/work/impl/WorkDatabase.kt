// Library-internals stand-in for WorkManager's Room database: the ids of the work specs waiting to be scheduled.
package androidx.work.impl

class WorkDatabase {
    val eligibleWorkSpecIds = mutableListOf<String>()
}
