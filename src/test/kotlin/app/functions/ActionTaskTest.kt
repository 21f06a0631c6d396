package app.functions

import android.text.style.URLSpan
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.*
import app.http.*
import app.reflect.descriptors.ClassDeclaration
import app.reflect.java.*
import app.reflect.java.members.MemberOwner
import app.reflect.java.model.JavaMember
import app.reflect.runtime.*
import app.reflect.types.TypeModel
import app.runtime.*
import app.runtime.changes.ChangeList
import app.scroll.*
import app.sheets.SheetModel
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
import java.io.*
import java.util.Date
import javax.net.ssl.*
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class ActionTaskTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun run(kind: Int, target: Any?, arg: Any? = null, extra: Any? = null) = ActionTask(target, arg, extra, kind)()

    @Test
    fun unitKindsActOnTheirTargets() = runBlocking<Unit> {
        val log = mutableListOf<Any?>()
        val service = PlatformService { log += it }
        run(1, ctx, service, "a"); run(3, ctx, service, app.options.OptionLink("A", "b")); run(4, ctx, service, app.menu.MenuLink("M", "c"))
        val span = LinkListener(URLSpan("s:"), ctx)
        for (link in listOf(UrlLink("u:"), UrlLink("x:", span), ClickableLink("t", span), ClickableLink("t"))) run(2, null, AnnotatedRange(link, 0, 1), UriLauncher(ctx))
        log.add(generateSequence { shadowOf(ctx).nextStartedActivity?.dataString }.sorted().toList())
        shadowOf(ctx).checkActivities(true)
        run(2, null, AnnotatedRange(UrlLink("none:"), 0, 1), UriLauncher(ctx))
        val view = android.view.View(ctx)
        val listener = object : android.view.View.OnAttachStateChangeListener { override fun onViewAttachedToWindow(v: android.view.View) {}; override fun onViewDetachedFromWindow(v: android.view.View) {} }
        val holder = app.views.ListenerHolders.holderFor(view).apply { listeners += PoolReleaseListener {} }
        run(0, view, listener, holder.listeners[0])
        val flag = mutableStateOf<Any?>(true)
        val chosen = mutableStateOf<Any?>(null)
        run(5, flag, chosen, app.options.OptionEntry("e", 1))
        flag.value = true
        run(15, app.picker.actions.PickerCallback { log.add(listOf(it, flag.value, (chosen.value as app.options.OptionEntry).label)) }, app.picker.PickerEntry("p", 7), flag)
        assertEquals("[a, b, c, [s:, s:, u:], [7, false, e]]", "${log + holder.listeners}")

        val sheet = SheetModel()
        for (s in listOf(SheetModel(confirm = { false }), sheet)) run(9, s, this, { log += "hidden" })
        log.add(run(10, SheetModel(confirm = { false }), this, sheet))
        yield()
        run(10, SheetModel(), this, sheet)
        yield()
        assertEquals(listOf(true, "hidden", true), log.drop(5) + sheet.isVisible)

        val core = ComposerCore(ComposerCore.ChangeWriter(ChangeList()), SlotCursor())
        val state = { listOf(core.reader, core.nodeIndexes, core.nodeCounts, core.changeWriter.changes, core.changeWriter.implicitRootStart) }
        val before = state()
        assertThrows(NullPointerException::class.java) { ActionTask(core, ChangeList(), SlotCursor(3), null)() }
        assertEquals(before, state())

        val cache = k_2(io.sentry.SentryOptions(), io.sentry.protocol.SentryId("0".repeat(32)))
        for ((kind, arg) in listOf(17 to w_2(7, 12, 1f, 1f, 2, 9), 19 to null, 20 to io.sentry.SentryReplayEvent.ReplayType.BUFFER, 21 to Date(6), 22 to "H", 21 to null))
            run(kind, null, arg, c_2(cache))
        run(17, null, w_2(1, 1, 1f, 1f, 1, 1), c_2(null))
        assertEquals("{config.height=12, config.width=7, config.frame-rate=2, config.bit-rate=9, segment.id=null, replay.type=BUFFER, replay.screen-at-start=H}", "${cache.segment}")

        val outline = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        run(23, outline, app.background.ShapeNode(RectangleShape), app.drawing.NodeDrawScope(app.drawing.NodeDrawScope.CanvasScope(Size(4f, 2f)), LayoutDirection.Ltr, Density(1f)))
        assertEquals(Outline.Rectangle(Rect(0f, 0f, 4f, 2f)), outline.element)

        val node = ViewportNode(Size(100f, 100f)) { Rect(0f, 10f, 10f, 20f) }.apply { trackingFocus = true }
        val queue = node.requests.items as MutableVector<Any?>
        for ((i, r) in listOf(Rect(0f, 200f, 10f, 220f), null, Rect(0f, 10f, 10f, 20f)).withIndex()) queue.add(ScrollRequest({ r }, Continuation(EmptyCoroutineContext) { log += i }))
        val target = ScrollTarget()
        run(25, node, target, object : BringIntoViewSpec { override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float) = offset + size - containerSize })
        assertEquals(listOf(2, 1, 1, false, 120f), log.takeLast(2) + listOf(queue.size, node.trackingFocus, target.offset))

        log.clear()
        for (store in listOf(app.surveys.store.SurveyStore(listOf("s")), app.surveys.store.SurveyStore(), "no store"))
            run(99, store, app.surveys.client.SurveyClient { log.add(it) }, app.surveys.config.SurveyConfig { log += it.take(9) })
        assertEquals("[[s], [], Failed to]", "$log")
    }

    @Test
    fun valueKindsReturnMessagesTypesCertificatesAndNewObjects() {
        assertEquals("[Decoded file (a.json) content contains NULL character, file content={x}, raw_bytes=65,0, Failed to track e error, session s has ended, " +
            "Failed to track Custom view in session with different UUID s]",
            "${listOf(run(7, File("a.json"), "x", byteArrayOf(65, 0)), run(12, null, "s", "e")) +
                run(13, null, "s", app.rum.ViewScope(app.rum.ViewScope.ViewKey("a")))}")

        fun type(declaration: Any) = TypeModel(TypeModel.ConstructorModel(declaration))
        val list = ReflectedClass(ArrayList::class.java)
        assertEquals(ArrayList::class.java.run { listOf(genericSuperclass, genericInterfaces[0]) },
            listOf("java.util.AbstractList", "java.util.List").map { run(6, type(ClassDeclaration(it)), ClassData("L"), list) })
        for (declaration in listOf("x", ClassDeclaration("java.lang.Runnable"))) assertThrows(ReflectionError::class.java) { run(6, type(declaration), ClassData("L"), list) }

        assertEquals("x", "${run(8, app.factories.ItemFactory { k, p -> k.type.getConstructor(String::class.java).newInstance(p.values[0]) }, app.common.TypeKey(StringBuilder::class.java), app.factories.config.FactoryParams("x"))}")
        val member = run(14, JavaScope(JavaScope.Context(app.reflect.components.ScopeComponents())), JavaMember("trim"), MemberOwner(String::class.java))
        assertEquals("trim", ((member as app.reflect.storage.LazyValue<*>)() as java.lang.reflect.Member).name)
        assertEquals(2, run(16, app.json.JsonFormat(StringReader("""{"a":2}""")), app.serialization.Deserializer { it.asJsonObject["a"].asInt }))

        val certs = (TrustManagerFactory.getInstance("PKIX").apply { init(null as java.security.KeyStore?) }.trustManagers[0] as X509TrustManager).acceptedIssuers.take(2)
        val hosts = mutableListOf<String>()
        val cleaner = ChainCleaner { host, chain -> hosts += host; chain.take(1) }
        val address = HttpAddress(okhttp3.HttpUrl.Builder().scheme("https").host("b.test").build())
        assertEquals(listOf(certs, certs.take(1), certs.take(1), listOf("a.test", "b.test")), listOf(run(24, CertificatePinning(), certs, "a.test"),
            run(24, CertificatePinning(cleaner), certs, "a.test"), run(26, CertificatePinning(cleaner), TlsHandshake(certs), address), hosts))
        assertThrows(NullPointerException::class.java) { run(26, CertificatePinning(), TlsHandshake(certs), address) }

        val goal = TransitionTarget(1f)
        val model = TransitionModel(TransitionModel.State(mutableStateOf<Any?>(0f..1f)))
        val spec = TransitionSpec(300)
        assertEquals(TransitionFrame(model, goal, spec, (0f..1f) to goal), run(28, mutableStateOf<Any?>(goal), model, spec))
    }
}
