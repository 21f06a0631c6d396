/*
 * An entry of a picker and the value it picks.
 */
package app.picker

class PickerEntry(val label: String, val value: Any?)
