// Stands in for the analytics library's config: only the debug flag is read.
package analytics

class LoggerConfig(var debug: Boolean = false)
