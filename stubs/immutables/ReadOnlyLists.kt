// Renamed immutable list and its builder factory, joined to Guava's ImmutableList.
package immutables

import com.google.common.collect.ImmutableList

typealias ReadOnlyList = ImmutableList<Any>

object ReadOnlyLists {
    fun builder(): ImmutableList.Builder<Any> = ImmutableList.builder()
}
