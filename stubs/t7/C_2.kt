// Shrunk name of the image loader's Uri loader: local Uris go to fetchers from a.
package t7

class C_2(@JvmField val a: B_2) : r_2
