// Stands in for the camera library's dynamic range (only standard range is asked for).
package cameracore

enum class DynamicRange { SDR }
