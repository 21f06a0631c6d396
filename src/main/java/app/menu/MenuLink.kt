/*
 * A menu entry that stands for a text (its value).
 */
package app.menu

class MenuLink(val label: String, val value: String)
