// Stand-in for a library's three-part number (a, b, c), packed into one BigInteger by a lambda.
package X4

class l_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
