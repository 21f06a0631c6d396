// Shrunk name of the crash reporter's Android build-info provider (no member called).
package io.sentry.android.core

open class B_2
