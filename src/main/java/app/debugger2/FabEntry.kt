/*
 * The FAB's entry: its state, whose item (the key) names it in the events it sends.
 */
package app.debugger2

typealias FabEntry = DebuggerFabState
