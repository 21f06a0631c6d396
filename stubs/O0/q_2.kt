// Shrunk name of runtime helpers of ComposerKt: g = the group's existing key when it joins the same two values, else null.
package O0

object q_2 {
    @JvmStatic fun g(existing: Any?, left: Any?, right: Any?): Any? = existing.takeIf { it == androidx.compose.runtime.JoinedKey(left, right) }
}
