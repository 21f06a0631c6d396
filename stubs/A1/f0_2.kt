// Shrunk string helper: k(x, y, a, b) = a + x + b + y.
package A1

object f0_2 {
    @JvmStatic fun k(x: Int, y: Int, a: String, b: String) = a + x + b + y
}
