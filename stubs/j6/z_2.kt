// Shrunk name of the experience SDK's trigger kinds: c is a show call from the host app.
package j6

enum class z_2 { c }
