// Shrunk name of foundation's text field handle state: which handles a text field shows.
package B0

enum class Y_2 { None, Selection, Cursor }
