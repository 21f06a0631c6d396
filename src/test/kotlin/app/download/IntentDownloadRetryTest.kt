/*
 * Tests intentDownloadRetry, which sends notificationTap with a task id and a notification id over
 * the callback channel and retries after doubling waits. Under runTest, delays advance virtual
 * time, so currentTime is the sum of the waits: 100, 200, 400 ms and so on.
 */
package app.download

import com.tractian.app.MainActivity
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentDownloadRetryTest {
    private val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!
    private val downloader = BackgroundDownloader.sharedReference!!
    private val calls = mutableListOf<Pair<String?, Any?>>()

    /** The Dart side answers each call on the callback channel with the next reply envelope. */
    private fun dartAnswers(vararg envelopes: Any?) {
        // Replies are used in order; a call beyond the supplied envelopes makes removeFirst throw.
        val replies = ArrayDeque(envelopes.toList())
        engine.dartExecutor.listen(BackgroundDownloader.CALLBACK_CHANNEL) { message, reply ->
            calls += (message as MethodCall).let { it.method to it.arguments }
            reply.reply(replies.removeFirst())
        }
    }

    @Test
    fun tapIsSentOnceWithTaskAndNotificationIdWhenAcknowledged() = runTest {
        dartAnswers(listOf(true))
        intentDownloadRetry(downloader, "task-1", 7)
        assertEquals(listOf("notificationTap" to listOf("task-1", 7)), calls)
        // An immediate true answer costs no wait.
        assertEquals(0L, currentTime)
    }

    @Test
    fun errorsAndFalseAnswersAreRetriedAfterDoublingWaits() = runTest {
        // An error reply, then false, then true: three calls, with waits of 100 and 200 ms between
        // them.
        dartAnswers(listOf("failed", null, null), listOf(false), listOf(true))
        intentDownloadRetry(downloader, "task-2", 3)
        assertEquals(3, calls.size)
        assertEquals(100L + 200, currentTime)
    }

    @Test
    fun withoutScopeNothingIsSentAndItGivesUpAfterFiveWaits() = runTest {
        dartAnswers()
        // Without a scope nothing is sent; five waits, from 100 doubling to 1600 ms, total 3100
        // ms.
        downloader.scope = null
        intentDownloadRetry(downloader, "task-3", 1)
        assertEquals(emptyList<Any>(), calls)
        assertEquals(100L + 200 + 400 + 800 + 1600, currentTime)
    }
}
