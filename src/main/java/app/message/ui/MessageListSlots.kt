/*
 * The fixed items around the message list: a plain spacer on top and a padded one at the bottom.
 */
package app.message.ui

object MessageListSlots {
    @JvmField
    val top = W0.c_2(LazyItemContent.plainItem, 1_530_486_209, false)

    @JvmField
    val bottom = W0.c_2(LazyItemContent.paddedItem, 1_530_486_210, false)
}
