// Shrunk name of the monitoring SDK's event type.
package S7

enum class c_2 { DEFAULT, CRASH }
