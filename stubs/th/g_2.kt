// Shrunk name of a plugin holding its host activity b (null when detached).
package th

class g_2(@JvmField var b: android.app.Activity?)
