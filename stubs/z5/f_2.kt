// Shrunk name of a loader whose flag k records that an IOException happened.
package z5

class f_2 {
    @JvmField
    var k = false
}
