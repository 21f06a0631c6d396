// Stand-in for an SDK holder whose a a lambda reads.
package S6

class f_2(@JvmField val a: Any?)
