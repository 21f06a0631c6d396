/*
 * One status shown in a status box, active or not.
 */
package status

class StatusItem(val name: String, private val active: Boolean) {
    fun isActive() = active
}
