/*
 * Exposes a static suspend entry point that casts the given restorer to its concrete
 * implementation and forwards the bundle and timestamp.
 */
package app.notifications

abstract class NotificationRestorationBridge {
    companion object {
        suspend fun processNotification(
            notificationRestorer: NotificationRestoreProcessor,
            bundle: Tf.c_2,
            createTimestamp: Int = 0,
        ) = (notificationRestorer as com.onesignal.notifications.internal.restoration.impl.c_2)
            .processNotification(bundle, createTimestamp)
    }
}
