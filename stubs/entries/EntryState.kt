// Stand-in for an entry row's state (no member of it is called).
package entries

class EntryState
