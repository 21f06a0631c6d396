// Shrunk name of a camera state whose d() reads its current value.
package F

fun interface G0_2 {
    fun d(): Float
}
