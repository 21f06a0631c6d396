// Shrunk name of a plugin part that f attaches to the host activity.
package P5

fun interface K_2 {
    fun f(activity: android.app.Activity)
}
