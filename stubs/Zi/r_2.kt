// Shrunk name of the Kotlin reflection internals' lazy Java package fragment: i lazily gives its binary classes by
// name; m holds the delegated properties (m[0] the binary classes).
package Zi

import kotlin.reflect.KProperty

class r_2(@JvmField val i: () -> Map<String, Ri.b_2>) {
    companion object {
        @JvmField val m: Array<KProperty<*>> = arrayOf(r_2::i)
    }
}
