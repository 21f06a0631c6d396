// Shrunk name of the stdlib's CoroutineSingletons (internal there, so Java cannot name it): the suspension marker's type.
package oi

enum class a_2 { COROUTINE_SUSPENDED }
