// Shrunk name of kotlin.coroutines.Continuation, for Java callers; c2() gives any continuation this name.
package ni

import kotlin.coroutines.Continuation

interface c_2 : Continuation<Any?>

fun Continuation<Any?>.c2(): c_2 = this as? c_2 ?: object : c_2, Continuation<Any?> by this {}
