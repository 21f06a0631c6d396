// Shrunk name of the Kotlin reflection internals' source element: M = no source.
package Mi

class S_2 private constructor() {
    companion object {
        @JvmField val M = S_2()
    }
}
