/*
 * The changes a composer records for the applier, in order.
 */
package app.runtime.changes

class ChangeList {
    val changes = mutableListOf<Any>()
}
