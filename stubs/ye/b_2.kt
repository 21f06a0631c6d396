// Shrunk name of a reference holder: a is the object held, or null once gone.
package ye

class b_2(@JvmField var a: Any?)
