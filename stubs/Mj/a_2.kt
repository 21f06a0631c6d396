// Shrunk name of the stdlib's Charsets: a is UTF-8.
package Mj

import java.nio.charset.Charset

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}
