// Shrunk name of the image loader's model loader factory: W builds a loader with the multi-model factory.
package t7

fun interface s_2 {
    fun W(factory: x_2): r_2
}
