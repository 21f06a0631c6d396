/*
 * Tests ActionTask, which is built from a target, an argument, an extra value and an integer kind,
 * and is then invoked with no arguments. k builds and invokes it in one step, taking the kind
 * first. The first test covers kinds that act on their targets and checks their effects through
 * recorded logs, platform shadows and state. The second covers kinds whose return value is the
 * point. Several results are compared as one joined string.
 */
package app.functions

import android.text.style.URLSpan
import android.view.View
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.*
import app.http.*
import app.options.*
import app.reflect.descriptors.ClassDeclaration
import app.reflect.java.*
import app.reflect.runtime.*
import app.reflect.types.TypeModel
import app.runtime.*
import app.runtime.changes.ChangeList
import app.scroll.*
import app.sheets.SheetModel
import app.surveys.store.SurveyStore
import app.text.*
import app.transitions.*
import io.sentry.android.replay.*
import io.sentry.android.replay.capture.c_2
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date
import javax.net.ssl.*
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class ActionTaskTest {
    private val c = RuntimeEnvironment.getApplication()
    private fun k(kind: Int, target: Any?, arg: Any? = null, extra: Any? = null) = ActionTask(target, arg, extra, kind)()

    @Test
    fun unitKindsActOnTheirTargets() = runBlocking<Unit> {
        val log = mutableListOf<Any?>()
        val service = PlatformService { log.add(it) }
        k(1, c, service, "a"); k(3, c, service, OptionLink("A", "b")); k(4, c, service, app.menu.MenuLink("M", "c"))
        val span = LinkListener(URLSpan("s:"), c)
        // Three activities start: u: once and s: twice. So the x: link opened its span's URL
        // instead of its own.
        for (link in listOf(UrlLink("u:"), UrlLink("x:", span), ClickableLink("t", span), ClickableLink("t"))) k(2, null, AnnotatedRange(link, 0, 1), UriLauncher(c))
        log.add(generateSequence { shadowOf(c).nextStartedActivity?.dataString }.sorted().toList())
        // From here an intent with no matching activity throws from startActivity, so the next
        // call passes only if kind 2 deals with that failure.
        shadowOf(c).checkActivities(true)
        k(2, null, AnnotatedRange(UrlLink("none:"), 0, 1), UriLauncher(c))
        val view = View(c)
        val listener = object : View.OnAttachStateChangeListener { override fun onViewAttachedToWindow(v: View) {}; override fun onViewDetachedFromWindow(v: View) {} }
        val holder = app.views.ListenerHolders.holderFor(view).apply { listeners += PoolReleaseListener {} }
        // Kind 0 is expected to remove the holder's release listener, leaving the list empty in
        // the final string.
        k(0, view, listener, holder.listeners[0])
        val flag = mutableStateOf<Any?>(true)
        val chosen = mutableStateOf<Any?>(null)
        k(5, flag, chosen, OptionEntry("e", 1))
        flag.value = true
        // The callback receives 7, a flag that now reads false, and the label that kind 5 chose.
        k(15, app.picker.actions.PickerCallback { log.add(listOf(it, flag.value, (chosen.value as OptionEntry).label)) }, app.picker.PickerEntry("p", 7), flag)
        val sheet = SheetModel()
        // A sheet whose confirm returns false logs nothing. hidden shows up only after the yield,
        // from work started in this scope.
        for (s in listOf(SheetModel(confirm = { false }), sheet)) k(9, s, this, { log.add("hidden") })
        log.add(k(10, SheetModel(confirm = { false }), this, sheet))
        yield()
        k(10, SheetModel(), this, sheet)
        yield()
        // The string reads: a, b, c, the sorted URLs, the picker record, kind 10's return value,
        // hidden, then nothing from the empty listener list, and finally the visible sheet.
        assertEquals("[a, b, c, [s:, s:, u:], [7, false, e], true, hidden, true]", "${log + holder.listeners + sheet.isVisible}")

        val core = ComposerCore(ComposerCore.ChangeWriter(ChangeList()), SlotCursor())
        val state = { listOf(core.reader, core.nodeIndexes, core.nodeCounts, core.changeWriter.changes, core.changeWriter.implicitRootStart) }
        val before = state()
        // Without content the call throws, yet the snapshot before matches the one after, so the
        // composer state is put back.
        assertThrows(NullPointerException::class.java) { ActionTask(core, ChangeList(), SlotCursor(3), null)() }
        assertEquals(before, state())
        val changes = ChangeList(); val cursor = SlotCursor(3); var inside: Any? = null
        ActionTask(core, changes, cursor, ContentReference { inside = state() })()
        // During the content call the reader is the given cursor, node indexes and counts are
        // null, and the change list is the one passed in.
        assertEquals(listOf(cursor, null, null, changes, false), inside)
        assertEquals(before, state())

        val cache = k_2(io.sentry.SentryOptions(), io.sentry.protocol.SentryId("0".repeat(32)))
        for ((kind, arg) in listOf(17 to w_2(7, 12, 1f, 1f, 2, 9), 19 to null, 20 to io.sentry.SentryReplayEvent.ReplayType.BUFFER, 21 to Date(6), 22 to "H", 21 to null))
            // Kind 17 contributes the four config entries, 19 adds segment.id, 20 the replay type
            // and 22 the screen; neither kind-21 call leaves an entry in the final map.
            k(kind, null, arg, c_2(cache))
        k(17, null, w_2(1, 1, 1f, 1f, 1, 1), c_2(null))
        assertEquals("{config.height=12, config.width=7, config.frame-rate=2, config.bit-rate=9, segment.id=null, replay.type=BUFFER, replay.screen-at-start=H}", "${cache.segment}")

        val outline = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        k(23, outline, app.background.ShapeNode(RectangleShape), app.drawing.NodeDrawScope(app.drawing.NodeDrawScope.CanvasScope(Size(4f, 2f)), LayoutDirection.Ltr, Density(1f)))
        assertEquals(Outline.Rectangle(Rect(0f, 0f, 4f, 2f)), outline.element)

        val node = ViewportNode(Size(100f, 100f)) { Rect(0f, 10f, 10f, 20f) }.apply { trackingFocus = true }
        val queue = node.requests.items as MutableVector<Any?>
        for ((i, r) in listOf(Rect(0f, 200f, 10f, 220f), null, node.focusedBounds()).withIndex()) queue.add(ScrollRequest({ r }, Continuation(EmptyCoroutineContext) { log.add(i) }))
        val target = ScrollTarget()
        // The spec returns offset + size - containerSize. For the rect at 200..220 in a 100
        // viewport that is 200 + 20 - 100 = 120, which matches the expected offset.
        k(25, node, target, object : BringIntoViewSpec { override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float) = offset + size - containerSize })
        // Requests 2 and then 1 were resumed, one request stays queued, and focus tracking is off.
        assertEquals(listOf(2, 1, 1, false, 120f), log.takeLast(2) + listOf(queue.size, node.trackingFocus, target.offset))

        log.clear()
        for (store in listOf(SurveyStore(listOf("s")), SurveyStore(), "no store")) k(99, store, app.surveys.client.SurveyClient { log.add(it) }, app.surveys.config.SurveyConfig { log.add(it.take(9)) })
        // Store contents go to the client, first [s] and then []; a target that is not a store
        // gives a message beginning with Failed to.
        assertEquals("[[s], [], Failed to]", "$log")
    }

    @Test
    fun valueKindsReturnMessagesTypesCertificatesAndNewObjects() {
        assertEquals("[Decoded file (a) content contains NULL character, file content={x}, raw_bytes=65,0, Failed to track e error, session s has ended, " +
            "Failed to track Custom view in session with different UUID s]",
            "${listOf(k(7, java.io.File("a"), "x", byteArrayOf(65, 0)), k(12, null, "s", "e"), k(13, null, "s", app.rum.ViewScope(app.rum.ViewScope.ViewKey("a"))))}")
        fun type(declaration: Any) = TypeModel(TypeModel.ConstructorModel(declaration))
        val list = ReflectedClass(ArrayList::class.java)
        assertEquals(ArrayList::class.java.run { listOf(genericSuperclass, genericInterfaces[0]) },
            listOf("java.util.AbstractList", "java.util.List").map { k(6, type(ClassDeclaration(it)), ClassData("L"), list) })
        // A plain string, or a declaration outside that hierarchy, fails with ReflectionError.
        for (declaration in listOf("x", ClassDeclaration("java.lang.Runnable"))) assertThrows(ReflectionError::class.java) { k(6, type(declaration), ClassData("L"), list) }

        assertEquals("TypeKey(type=class java.lang.String)x", k(8, app.factories.ItemFactory { key, p -> "$key${p.values[0]}" }, app.common.TypeKey(String::class.java), app.factories.config.FactoryParams("x")))
        val member = k(14, JavaScope(JavaScope.Context(app.reflect.components.ScopeComponents())), app.reflect.java.model.JavaMember("trim"), app.reflect.java.members.MemberOwner(String::class.java))
        assertEquals("trim", ((member as app.reflect.storage.LazyValue<*>)() as java.lang.reflect.Member).name)
        assertEquals(2, k(16, app.json.JsonFormat(java.io.StringReader("""{"a":2}""")), app.serialization.Deserializer { it.asJsonObject["a"].asInt }))

        // Two real issuer certificates from the JVM's default PKIX trust store.
        val certs = (TrustManagerFactory.getInstance("PKIX").apply { init(null as java.security.KeyStore?) }.trustManagers[0] as X509TrustManager).acceptedIssuers.take(2)
        val hosts = mutableListOf<String>()
        val pinning = CertificatePinning { host, chain -> hosts += host; chain.take(1) }
        val address = HttpAddress(okhttp3.HttpUrl.Builder().scheme("https").host("b.test").build())
        // Default pinning returns the chain unchanged. The fake keeps one certificate and records
        // a.test, then b.test, which it takes from the address.
        assertEquals(listOf(certs, certs.take(1), certs.take(1), listOf("a.test", "b.test")), listOf(k(24, CertificatePinning(), certs, "a.test"),
            k(24, pinning, certs, "a.test"), k(26, pinning, TlsHandshake(certs), address), hosts))
        assertThrows(NullPointerException::class.java) { k(26, CertificatePinning(), TlsHandshake(certs), address) }

        val goal = TransitionTarget(1f)
        val model = TransitionModel(TransitionModel.State(mutableStateOf<Any?>(0f..1f)))
        val spec = TransitionSpec(300)
        // The frame pairs the model's current range, 0..1, with the goal.
        assertEquals(TransitionFrame(model, goal, spec, (0f..1f) to goal), k(28, mutableStateOf<Any?>(goal), model, spec))
    }
}
