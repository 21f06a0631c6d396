/*
 * Renders one lazy-list element from a shared list, with kind deciding how the element is read: 0
 * as a Message passed to MessageItem, 1 as an Entry laid out in a row with start and end parts,
 * and anything else as a pair whose first value is a label string. The changed flags are completed
 * from the item scope and the index before the code decides whether to emit or call skipToGroupEnd().
 */
package app.message.ui

import A1.v_2
import androidx.compose.runtime.Composer
import entries.Entry
import entryviews.EntryEnd
import entryviews.EntryStart
import ii.m_2
import labels.LabelItem
import messages.Message
import t0.w0_2
import app.message.viewmodel.MessagesViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class MessageItemContent(
    private val messages: List<*>,
    private val host: MessagesViewModel,
    private val kind: Int
) : Function4<androidx.compose.foundation.lazy.a_2, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2, index: Int, composer: Composer, changed: Int
    ) {
        // Adds 4 or 2 for the scope, and 32 or 16 for the index, only when the caller left those
        // bit ranges at zero.
        var iValue = changed
        if (iValue and 0x6 == 0)
            iValue = iValue or (if (composer.changed(itemScope)) 4 else 2)

        if (iValue and 0x30 == 0) {
            iValue = iValue or if (composer.changed(index)) 32 else 16
        }

        // Example: changed 0x80 with an unchanged scope and index gives 0x92, so skipping decides; any
        // other pattern in the 0x93 bits emits.
        if ((iValue and 0x93 != 0x92) || !composer.skipping) {
            when (kind) {
                0 -> {
                    // Passes the scope bits, the index bits and the constant 0x1200.
                    MessageItem(itemScope, index, messages[index] as Message, host, composer, iValue and 0xE or 0x1200 or (iValue and 0x70))
                }
                1 -> {
                    val entry = messages[index] as Entry
                    // Clicks on the row go to v_2 with host and entry; the modifier is also given
                    // 20f.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.lazy.a_2.b(itemScope, Modifier),
                            false,
                            null,
                            v_2(11, host, entry),
                            7
                        ),
                        20f,
                        0f,
                        2
                    )
                    val alignment = Alignment.CenterVertically
                    val rowPolicy = w0_2.a(Arrangement.Start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = a1.a_2.d(composer, modifier)
                    // emits the layout node that holds both entry parts
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    O0.b_2.w(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        e2.e_2.r(keyHash, composer, keyHash, setHash)
                    }
                    O0.b_2.w(composer, materialized, ComposeUiNode.SetModifier)
                    // Both parts are children of the row node opened above, which p(true) closes.
                    EntryStart(entry, composer, 8)
                    EntryEnd(entry, composer, 56)
                    composer.p(true)
                    pe.b_2.b(composer, 0)
                }
                else -> {
                    val pair = messages[index] as m_2<*, *>
                    val s = pair.a as String
                    // Only pairs whose second value is null are accepted; otherwise a
                    // ClassCastException is thrown before anything is emitted.
                    if (pair.b != null) {
                        throw ClassCastException()
                    }
                    LabelItem(
                        itemScope,
                        s,
                        host,
                        composer,
                        iValue and 0xE or 0x1200
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
