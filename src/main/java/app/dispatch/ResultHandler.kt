/*
 * Holds the result of a platform call whose answer comes later: TaskRunnable kind 0 answers it with an error.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel

class ResultHandler(val result: MethodChannel.Result)
