// Stands in for the push library's notification restorer (shrunk name); restoring is the library's work.
package com.onesignal.notifications.internal.restoration.impl

import app.notifications.NotificationRestoreProcessor

open class c_2 : NotificationRestoreProcessor {
    open suspend fun processNotification(bundle: Tf.c_2, createTimestamp: Int) {}
}
