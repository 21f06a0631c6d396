/*
 * Holds the result of a platform call whose answer comes later: TaskRunnable kind 0 answers it with an error.
 */
package app.dispatch

import platformresult.ChannelResult

class ResultHandler(val result: ChannelResult)
