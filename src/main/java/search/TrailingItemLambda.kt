/*
 * The item searchResults adds after a list's rows: LazyItemLambda's padding spacer as a lazy item body.
 */
package search

import composable.ComposableContent

object TrailingItemLambda {
    @JvmField val instance = ComposableContent(LazyItemLambda.PaddingLambda, 1_101_000_003, false)
}
