// Shrunk name of the runtime's ComposerImpl, joined to the one real Composer; its shrunk members are
// one-line extensions in the callers' packages (stubs/<package>/ShrunkMembers.kt).
package O0

typealias p_2 = androidx.compose.runtime.Composer
