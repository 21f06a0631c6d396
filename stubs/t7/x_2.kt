// Shrunk name of the image loader's multi-model loader factory: b gives the loader from a model class to a data class.
package t7

fun interface x_2 {
    fun b(modelClass: Class<*>, dataClass: Class<*>): r_2
}
