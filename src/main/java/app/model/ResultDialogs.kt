/*
 * The dialogs a capture upload ends with: success (with the capture's name and a close callback) or error (close,
 * try again, and the kind of error when it is known).
 */
package app.model

class SuccessDialog(val name: String, val onClose: () -> Unit)

class ErrorDialog(val onClose: () -> Unit, val onRetry: () -> Unit, val kind: ErrorKind?)

enum class ErrorKind { INVALID_TOKEN }
