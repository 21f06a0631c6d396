// Shrunk name of a monitoring library's device types.
package P7

enum class c_2 { MOBILE, TABLET, TV, OTHER }
