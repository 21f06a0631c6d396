// Shrunk name of an object whose g tracks two flags: g (done) and h (requested).
package G

class n {
    @JvmField val g = Flags()

    class Flags {
        @JvmField var g = false
        @JvmField var h = false
    }
}
