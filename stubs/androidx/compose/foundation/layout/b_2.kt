// Shrunk name of BoxScopeInstance: a = the scope of a Box's content.
package androidx.compose.foundation.layout

object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
