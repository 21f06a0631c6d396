// Shrunk plugin service loader state: the provider base class (b), providers cached by class name (c), class names by product id (d).
package androidx.recyclerview.widget

class b_2(@JvmField val b: Class<*>) {
    @JvmField val c = LinkedHashMap<String, Any?>()
    @JvmField val d = LinkedHashMap<Any?, Any?>()
}
