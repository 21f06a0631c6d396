// Shrunk name of the Kotlin reflection internals' JSR-305 settings: global level a, migration level b, levels per annotation c.
package Vi

class v_2(@JvmField val a: C_2, @JvmField val b: C_2?, @JvmField val c: Map<kj.c_2, C_2>)
