// Shrunk name of the Kotlin reflection internals' package fragment base; P gives its member scope.
package Pi

abstract class E_2(@JvmField val module: Mi.C_2, @JvmField val fqName: kj.c_2) {
    abstract fun P(): uj.n
}
