// Shrunk name of the experience SDK's config: c log level, d API host, e session timeout, f/g activity storage size/age, i auto properties.
package U5

class i_2 {
    var c: s_2 = s_2.NONE
    var d: String? = null
    var e: Int = 0
    var f: Int = 0
    var g: Int = 0
    var i: Map<String, Any?> = emptyMap()
}
