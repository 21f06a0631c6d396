/*
 * The checks the debugger offers; DiagnosticsRunner sends each to its method of the checks provider.
 */
package app.model

enum class CheckType { HEALTH_CHECK, DEEPLINK_CHECK, PUSH_CHECK, OPEN_SETTINGS }
