// Shrunk name of the Kotlin reflection internals' Kotlin retention levels a Java retention maps to.
package Ni

enum class m_2 { RUNTIME, BINARY, SOURCE }
