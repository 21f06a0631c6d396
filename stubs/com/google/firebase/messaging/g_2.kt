// Stands in for the messaging library's Intent handler (shrunk name) that a finished task hands its Intent to.
package com.google.firebase.messaging

import android.content.Intent

fun interface g_2 {
    fun a(intent: Intent)
}
