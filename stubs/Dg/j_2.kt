// Shrunk name of the posthog API error: a is the HTTP status the server answered.
package Dg

class j_2(@JvmField val a: Int) : RuntimeException("HTTP status $a")
