// Stands in for a library's internal logger that kind 14 holds (no member is called).
package internallog

class InternalLogger
