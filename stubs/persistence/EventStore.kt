// The transport library's SQLite event store under the name its scheduler uses (its synchronization guard).
package persistence

typealias EventStore = eventstore.EventStore
