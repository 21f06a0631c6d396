// Shrunk name of kotlinx.coroutines' Job.
package Oj

typealias h0_2 = kotlinx.coroutines.Job
