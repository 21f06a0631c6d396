/*
 * What the widget renderer draws: one labelled item, or a group of widgets shown in order.
 */
package app.widgets

sealed interface Widget

class WidgetItem(val label: String) : Widget

class WidgetGroup(val widgets: List<Widget>) : Widget
