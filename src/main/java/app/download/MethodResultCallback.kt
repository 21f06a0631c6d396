/*
 * The answer to a call the downloader makes over its callback channel: the channel's result handler.
 */
package app.download

import io.flutter.plugin.common.MethodChannel

interface MethodResultCallback : MethodChannel.Result
