// Shrunk name of a long-keyed sparse array, joined to the platform's LongSparseArray: b get, e put, f remove.
package k0

import android.util.LongSparseArray

class q_2(capacity: Int = 10) : LongSparseArray<Any?>(capacity) {
    fun b(key: Long): Any? = get(key)

    fun e(key: Long, value: Any?) = put(key, value)

    fun f(key: Long) = remove(key)
}
