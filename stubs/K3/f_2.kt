// Shrunk name of a countdown: k the runs still awaited, c the callback told when it reaches zero.
package K3

class f_2(@JvmField var k: Int, @JvmField val c: Callback) {
    fun interface Callback {
        fun a()
    }
}
