// Stands in for the messenger SDK's card web view (no web content): a(view, event) hands it an event.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    val events = mutableListOf<IntercomEvent>()

    companion object {
        @JvmStatic
        fun a(view: CardWebView, event: IntercomEvent) {
            view.events += event
        }
    }
}
