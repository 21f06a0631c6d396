// Shrunk holder of a key event's pending responder (b), which the Dart side's reply answers.
package io.intercom.android.sdk.activities

class a_2(@JvmField val b: Any?)
