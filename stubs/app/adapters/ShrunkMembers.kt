// Shrunk member names that app.adapters calls on served classes (the file there cannot gain imports).
package app.adapters

// PointerInputChange: g the previous position (packed)
val androidx.compose.ui.input.pointer.PointerInputChange.g get() = previousPosition.packedValue
