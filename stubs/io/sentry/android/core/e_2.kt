// Shrunk name of the crash reporter's Android first-draw action (a Runnable).
package io.sentry.android.core

typealias e_2 = Runnable
