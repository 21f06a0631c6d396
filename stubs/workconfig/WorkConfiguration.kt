// Stands in for WorkManager's configuration: how many work specs one scheduling pass hands to the schedulers.
package workconfig

class WorkConfiguration(val maxSchedulerLimit: Int)
