/*
 * A failed still capture: the message says what failed, the cause (if any) why.
 */
package app.vision

class CaptureException(message: String, cause: Throwable?) : Exception(message, cause)
