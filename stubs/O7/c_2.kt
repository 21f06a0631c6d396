// Shrunk name of the internal logger's target: who a message is for.
package O7

enum class c_2 { USER, MAINTAINER, TELEMETRY }
