// Shrunk name of the Kotlin stdlib's match group collection of a MatchResult; e(index) is get(index).
package Mj

class g_2(result: MatchResult) : MatchGroupCollection by result.groups {
    fun e(index: Int): MatchGroup? = get(index)
}
