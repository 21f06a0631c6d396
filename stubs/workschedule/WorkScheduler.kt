// Stands in for WorkManager's scheduler interface and its Schedulers helper: schedule hands each scheduler the eligible work specs, up to the configured limit.
package workschedule

import androidx.work.impl.WorkDatabase
import workconfig.WorkConfiguration

interface WorkScheduler {
    fun schedule(workSpecIds: List<String>)
    fun cancel(workSpecId: String)
}

object WorkSchedulers {
    @JvmStatic
    fun schedule(configuration: WorkConfiguration, workDatabase: WorkDatabase, schedulers: List<WorkScheduler>) {
        val eligible = workDatabase.eligibleWorkSpecIds.take(configuration.maxSchedulerLimit)
        if (eligible.isNotEmpty()) schedulers.forEach { it.schedule(eligible) }
    }
}
