// Shrunk name of a plugin holding its host activity c (null when detached).
package P5

class z_2(@JvmField var c: android.app.Activity?)
