// Stands in for the scanner plugin's detection speed: NORMAL scans one frame at a time, UNRESTRICTED every frame.
package options

enum class DetectionSpeed { NORMAL, UNRESTRICTED }
