// Shrunk name of kotlinx.coroutines' CoroutineScope, for Java callers; z2() gives any scope this name.
package Oj

import kotlinx.coroutines.CoroutineScope

interface z_2 : CoroutineScope

fun CoroutineScope.z2(): z_2 = this as? z_2 ?: object : z_2, CoroutineScope by this {}
