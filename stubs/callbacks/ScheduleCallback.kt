// Stands in for the transport library's schedule callback (no member called).
package callbacks

interface ScheduleCallback
