// Shrunk name of kotlinx.coroutines' failed channel result (what a receive yields when there is no element).
package Qj

internal typealias o = kotlinx.coroutines.channels.ChannelResult.Failed
