/*
 * Checks the health checker built from an AppConfig, and the push send action built on it, each
 * against a local server.
 */
package app.remote

import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthCheckerTest {

    @Test
    fun okFlagOrFalseOnHttpErrorAndRefusedConnection() = runBlocking {
        // The first check gets an OK reply and the second gets HTTP 500. The third runs after
        // shutdown, so the connection is refused; it must yield false rather than throw.
        val server = localServer("""{"ok":true}""", null)
        val checker = RemoteClient.healthChecker(AppConfig("acc", server.url("/").toString())) { "t" }
        val answers = List(2) { checker.checkHealth() }
        server.shutdown()
        assertEquals(listOf(true, false, false), answers + checker.checkHealth())
    }

    @Test
    fun pushSendActionPostsForTheAccountWithAFreshToken() = runBlocking {
        val server = localServer("", "")
        var fetched = 0
        // The token supplier increments a counter on every call, so the tokens t1 and t2 in the
        // bodies show a fresh token was fetched for each send.
        val action = PushSendAction(RemoteClient.healthChecker(AppConfig("acc9", server.url("/").toString())) { "t${++fetched}" }, "p7")
        repeat(2) { action.send() }
        val sent = List(2) { server.takeRequest().let { "${it.method} ${it.path} ${it.body.readUtf8()}" } }
        // Both posts go to the account from the config and the push id given to the action.
        assertEquals(listOf(1, 2).map { """POST /v1/accounts/acc9/push_notification/p7/send {"token":"t$it"}""" }, sent)
        server.shutdown()
    }
}
