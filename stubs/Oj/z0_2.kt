// Shrunk name of kotlinx.coroutines' Job (c = cancel, in the callers' ShrunkMembers.kt).
package Oj

typealias z0_2 = kotlinx.coroutines.Job
