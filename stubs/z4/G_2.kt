// Shrunk name of the paging library's LoadType.
package z4

enum class G_2 { REFRESH, PREPEND, APPEND }
