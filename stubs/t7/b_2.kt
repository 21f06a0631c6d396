// Shrunk name of the image loader's resource loader: resource ids through a (the resources) to the Uri loader b.
package t7

class b_2(@JvmField val a: android.content.res.Resources, @JvmField val b: r_2) : r_2
