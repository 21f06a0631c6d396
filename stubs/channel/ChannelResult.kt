// Stands in for a plugin's blocking method-call result: keeps a successful answer in the captured ref and releases the waiting latch on any answer.
package channel

import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

open class ChannelResult(private val callback: Ref.ObjectRef<Any?>, private val source: CountDownLatch) : MethodChannel.Result {
    override fun success(result: Any?) {
        callback.element = result
        source.countDown()
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = source.countDown()

    override fun notImplemented() = source.countDown()
}
