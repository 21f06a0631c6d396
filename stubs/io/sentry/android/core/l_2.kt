// Shrunk name of the crash reporter's Android sender factory holder: a, its options.
package io.sentry.android.core

import io.sentry.SentryOptions

class l_2(@JvmField val a: SentryOptions)
