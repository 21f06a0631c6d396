/*
 * Drives BackgroundDownloader's suspend continuations by hand rather than through a dispatcher.
 * completion records what each resume delivers in got: the exception on failure, otherwise the
 * value. The collectors record emitted values. Most cases put a continuation at label 1 and call
 * resumeWith, then check that its owner carried on with the resumed value and that completion
 * heard the outcome.
 */
package app.download

import com.bbflight.background_downloader.DownloadTaskWorker
import com.bbflight.background_downloader.TaskWorker
import com.bbflight.background_downloader.UploadTaskWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ContinuationsTest {
    private val got = mutableListOf<Any?>()
    private val completion = object : pi.c_2(Continuation(EmptyCoroutineContext) {}) {
        override fun invokeSuspend(result: Result<Any?>) = got.add(result.exceptionOrNull() ?: result.getOrNull())
    }
    private val emitted = mutableListOf<Any?>()
    private val collector = object : Hh.q_2 { override suspend fun emit(value: Any?) { emitted += value } }
    private val downloader = BackgroundDownloader()
    private val items = listOf(object : g5.F_2 {}, object : g5.F_2 {})

    @Test
    fun manageGoesOnThroughItsContinuationAfterEachSuspension() {
        var paused: Continuation<Unit>? = null
        // Suspends on every emit and keeps the continuation, so the test decides when manage goes
        // on.
        val slow = object : Hh.q_2 { override suspend fun emit(value: Any?) = suspendCoroutine { emitted += value; paused = it } }
        // manage suspends at the first item's emit.
        assertSame(COROUTINE_SUSPENDED, BackgroundDownloader.manage(downloader, items, slow, completion))
        paused!!.resume(Unit)
        assertEquals(items, emitted)
        // The second emit suspended too, so completion has not been called yet.
        assertEquals(emptyList<Any>(), got)
        paused!!.resume(Unit)
        assertEquals(listOf(Unit), got)
    }

    /** Each continuation, paused at label 1, resumes its owner there with the value it was resumed with. */
    @Test
    fun eachContinuationResumesItsOwnerWithTheStoredValue() {
        val worker = TaskWorker()
        val resumed = listOf(
            TaskWorkerContinuation(worker, completion), TaskWorkerRetryContinuation(worker, completion),
            DownloadTaskWorkerContinuation(DownloadTaskWorker(), completion), UploadTaskWorkerContinuation(UploadTaskWorker(), completion),
        ).map { c -> c.javaClass.getField("label").setInt(c, 1); c.resumeWith(Result.success("v")); c }
        assertEquals(List(4) { "v" }, got)
        // Each continuation is still at label 1 afterwards.
        assertEquals(List(4) { 1 }, resumed.map { it.javaClass.getField("label").getInt(it) })

        got.clear()
        // Resumed with an iterator over both items, it emits each one to the collector before
        // completing.
        ManagerContinuation(downloader, completion).apply { label = 1; collector = this@ContinuationsTest.collector; iterator = items.iterator() }.resumeWith(Result.success(Unit))
        FlowCollectAllContinuation(downloader, completion).apply { label = 1; collector = this@ContinuationsTest.collector }.resumeWith(Result.success(listOf(1, 2)))
        FlowReduceContinuation(downloader, completion).apply { label = 1; collector = this@ContinuationsTest.collector }.resumeWith(Result.success(3))
        FlowCollectContinuation(downloader, completion).apply { label = 1 }.resumeWith(Result.success(Unit))
        FlowEmitContinuation(downloader, completion).apply { label = 1 }.resumeWith(Result.success(Unit))
        // The two items come from the manager, the list from collect-all and the 3 from reduce;
        // the last two continuations emit nothing, and all five complete with Unit.
        assertEquals(items + listOf(listOf(1, 2), 3), emitted)
        assertEquals(List(5) { Unit }, got)
    }

    @Test
    fun aFailureResumedIntoAContinuationReachesItsCompletion() {
        val failure = IllegalStateException("lost")
        // The failure passes through unchanged, so got holds that same exception.
        FlowEmitContinuation(downloader, completion).apply { label = 1 }.resumeWith(Result.failure(failure))
        assertEquals(listOf(failure), got)
    }
}
