// Shrunk name of the internal logger's level.
package O7

enum class b_2 { VERBOSE, DEBUG, INFO, WARN, ERROR }
