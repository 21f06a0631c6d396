// Shrunk name of Sentry Android's sender factory holder: a is the options it reads its directories from.
package io.sentry.android.core

import io.sentry.SentryOptions

class l_2(@JvmField val a: SentryOptions)
