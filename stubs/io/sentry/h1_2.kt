// Shrunk name of the crash reporter's fire-and-forget sender: processes the envelope files of a directory.
package io.sentry

import java.io.File

class h1_2(private val logger: ILogger, private val path: String, private val processor: IEnvelopeSender, @JvmField val d: File) :
    SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
    override fun send() {
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", path)
        (processor as DirectoryProcessor).processDirectory(d)
        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", path)
    }
}
