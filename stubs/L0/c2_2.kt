// Shrunk name of Material 3's SheetValue.
package L0

enum class c2_2 { Hidden, Expanded, PartiallyExpanded }
