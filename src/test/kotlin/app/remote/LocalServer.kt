/*
 * Test helper that starts a MockWebServer with a fixed queue of replies for the remote tests.
 */
package app.remote

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress

/** MockWebServer on 127.0.0.1 answering [bodies] in turn (null: HTTP 500). */
fun localServer(vararg bodies: String?) = MockWebServer().apply {
    // Port 0 lets the system choose a free port. Callers read the actual address back through
    // url().
    start(InetAddress.getByName("127.0.0.1"), 0)
    // All replies are queued before any request is made, so argument order fixes the order of
    // answers.
    bodies.forEach { enqueue(if (it == null) MockResponse().setResponseCode(500) else MockResponse().setBody(it)) }
}
