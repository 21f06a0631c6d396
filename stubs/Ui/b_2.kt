// Shrunk name of the Kotlin reflection internals' lookup location used when no caller location exists.
package Ui

enum class b_2 { FROM_BUILTINS, WHEN_GET_SUPER_MEMBERS }
