/*
 * Called with the value the user picked.
 */
package app.picker.actions

fun interface PickerCallback {
    fun invoke(value: Any?)
}
