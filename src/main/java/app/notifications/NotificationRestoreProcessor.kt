/*
 * Restores notifications that were shown before; NotificationRestorationBridge forwards to its
 * implementation.
 */
package app.notifications

interface NotificationRestoreProcessor
