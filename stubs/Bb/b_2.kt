// Shrunk multi-kind strategy of text selection: a is its kind (13: a text rectangle counts when it overlaps the area).
package Bb

class b_2(@JvmField val a: Int)
