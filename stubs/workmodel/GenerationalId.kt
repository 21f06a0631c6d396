// Stands in for WorkManager's generational work id.
package workmodel

data class GenerationalId(val workSpecId: String, val generation: Int)
