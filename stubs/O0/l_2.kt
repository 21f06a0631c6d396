// Shrunk name of the Compose runtime's Composer interface (the type composer parameters carry).
package O0

typealias l_2 = androidx.compose.runtime.Composer
