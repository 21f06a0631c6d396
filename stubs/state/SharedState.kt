// Stands in for the shared state object held in Helpers.instance (no member is called).
package state

class SharedState
