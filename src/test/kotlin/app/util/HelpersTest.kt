/*
 * Unit tests for the static helpers in Helpers, each covering one group under Robolectric so that
 * Android classes and resources work. Item types are checked against resource ids and real
 * resources, annotation instances against ones the JVM builds, and property signatures against a
 * small name table. Bitmap sizing, sets, scopes, parameter copying, buffer freezing, throwable
 * details, JSON parsing and nullable parcelables each have their own test, with inputs that reach
 * both success and failure paths.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Parcel
import app.util.Helpers.Companion.readParcelableOrNull
import buffers.ListBuffer
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import extensions.ProtoExtension
import jvmproto.JvmExtensions
import jvmproto.JvmMethodSignature
import jvmproto.JvmPropertySignature
import metadata.NameResolver
import metadata.TypeTable
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proto.PropertyProto
import scopes.ChainedScope
import scopes.Scope
import scopes.Scopes
import signatures.MemberSignature
import types.ItemType

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * Holds an int and an array member, so equals and hashCode must compare the array element by
     * element.
     */
    annotation class Tag(val a: Int, val b: IntArray)

    /**
     * Marked carries a Tag instance built by the JVM, which the helper's instance is compared
     * against.
     */
    @Tag(1, [1, 2]) class Marked

    @Test
    fun itemTypesMapToTheirIconAndMessage() {
        // All ItemType values in declaration order, followed by null.
        val types = ItemType.values().toList() + null
        assertEquals(listOf(2131230853, 2131230856, 2131230864, 2131230848, 2131230860, 2131230861, 2131230850, 2131230843), types.map { Helpers.getIconResId(it) })
        // The last two messages are equal, so null shares the message of the last ItemType value
        // while getting its own icon.
        assertEquals(listOf(2131951708, 2131951709, 2131951711, 2131951707, 2131951712, 2131951713, 2131951706, 2131951706), types.map { Helpers.getMessageResId(it) })
        val res = RuntimeEnvironment.getApplication().resources
        // Resolves real resources to check that the ids point at the intended string and drawable.
        assertEquals("Restores health.", res.getString(Helpers.getMessageResId(ItemType.Health)))
        assertEquals("ic_item_game", res.getResourceEntryName(Helpers.getIconResId(ItemType.Game)))
    }

    @Test
    fun annotationInstancesFollowTheirValues() {
        val methods = Tag::class.java.declaredMethods.toList()
        val made = Helpers.createAnnotationInstance(Tag::class.java, linkedMapOf("a" to 1, "b" to intArrayOf(1, 2)), methods) as Tag
        val real = Marked::class.java.getAnnotation(Tag::class.java)!!
        // Equality is checked in both directions between the helper's instance and the JVM's.
        assertTrue(made == real && real == made)
        assertEquals(real.hashCode(), made.hashCode())
        assertEquals("@app.util.HelpersTest.Tag(a=1, b=[1, 2])", made.toString())
        assertEquals(Tag::class.java, (made as Annotation).annotationClass.java)
        // Changing a single value must make the instances unequal.
        assertNotEquals(made, Helpers.createAnnotationInstance(Tag::class.java, mapOf("a" to 2, "b" to intArrayOf(1, 2)), methods))
    }

    @Test
    fun propertySignatureNeedsTheSyntheticMethodOrTheField() {
        // Indices 0 to 3 name the field name, the field type, the synthetic method name and its
        // descriptor.
        val names = NameResolver(listOf("count", "I", "getCount\$annotations", "()V"))
        val types = TypeTable(listOf("J"))
        fun proto(sig: JvmPropertySignature?) = PropertyProto(0, 0, sig?.let { mapOf<ProtoExtension<*>, Any>(JvmExtensions.propertySignature to it) } ?: emptyMap())
        // A signature with a field (0, 1) and a synthetic method (2, 3).
        val synthetic = proto(JvmPropertySignature(JvmMethodSignature(0, 1), JvmMethodSignature(2, 3)))
        // With skipNonSynthesizedAccessors, the result joins the synthetic method's name and
        // descriptor.
        assertEquals(MemberSignature("getCount\$annotations()V"), Helpers.getPropertySignature(synthetic, names, types, skipNonSynthesizedAccessors = true))
        assertNull(Helpers.getPropertySignature(synthetic, names, types))
        // Without a synthetic method, the skip option gives null.
        assertNull(Helpers.getPropertySignature(proto(JvmPropertySignature(JvmMethodSignature(0, 1))), names, types, skipNonSynthesizedAccessors = true))
        assertNull(Helpers.getPropertySignature(proto(null), names, types, skipNonSynthesizedAccessors = true))
        // isSynthesizedAccessor gives the field form name#descriptor, here "count#I".
        assertEquals(MemberSignature("count#I"), Helpers.getPropertySignature(synthetic, names, types, isSynthesizedAccessor = true))
    }

    @Test
    fun bitmapSizeAndHardwareConfig() {
        val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.RGB_565)
        // 100 × 50 pixels at 2 bytes per RGB_565 pixel gives 10000.
        assertEquals(10000, Helpers.getAllocationSize(bitmap))
        bitmap.recycle()
        // A recycled bitmap throws, with a message that names its size and config.
        val e = assertThrows(IllegalStateException::class.java) { Helpers.getAllocationSize(bitmap) }
        assertTrue(e.message!!.contains("[100 x 50] + RGB_565"))
        // Only HARDWARE counts; null is treated as false.
        assertEquals(listOf(true, false, false), listOf(Bitmap.Config.HARDWARE, Bitmap.Config.ARGB_8888, null).map { Helpers.isHardwareConfig(it) })
    }

    @Test
    fun collectionsAndScopes() {
        // Duplicates are dropped, and no arguments give an empty set.
        assertEquals(setOf("a", "b"), Helpers.buildSet("a", "a", "b"))
        assertTrue(Helpers.buildSet().isEmpty())
        assertEquals(listOf(7), Helpers.singletonListOf(7))
        val a = object : Scope {}; val b = object : Scope {}; val c = object : Scope {}
        // EMPTY scopes are filtered out. A single remaining scope is returned as is, and none
        // remaining gives EMPTY.
        assertSame(Scopes.EMPTY, Helpers.createCompositeDescriptor("s", listOf(Scopes.EMPTY)))
        assertSame(a, Helpers.createCompositeDescriptor("s", listOf(Scopes.EMPTY, a)))
        // A nested ChainedScope is flattened, giving one chain in the order a, b, c.
        val chained = Helpers.createCompositeDescriptor("s", listOf(a, ChainedScope("bc", arrayOf(b, c)))) as ChainedScope
        assertEquals(listOf(a, b, c), chained.scopes.toList())
        val array = arrayOf<Any?>(1, 2)
        Helpers.clearElement(1, array)
        // Index 2 is beyond the array and is ignored without throwing; index 1 was set to null.
        Helpers.clearElement(2, array)
        assertEquals(listOf(1, null), array.toList())
    }

    @Test
    fun additionalParamsAreCopiedAndChecked() {
        assertTrue(Helpers.copyAdditionalParams(null, emptySet()).isEmpty())
        val input = linkedMapOf<String?, String?>("x" to "1", "y" to "2")
        val copy = Helpers.copyAdditionalParams(input, setOf("scope"))
        // The copy does not pick up later changes to the input map.
        input["z"] = "3"
        assertEquals(listOf("x", "y"), copy.keys.toList())
        // A key from the reserved set throws IllegalArgumentException, and a null value throws
        // NullPointerException.
        assertThrows(IllegalArgumentException::class.java) { Helpers.copyAdditionalParams(mapOf("scope" to "a"), setOf("scope")) }
        assertThrows(NullPointerException::class.java) { Helpers.copyAdditionalParams(mapOf("x" to null), emptySet()) }
    }

    @Test
    fun finishFreezesFilledBuffersAndSharesTheEmptyOne() {
        // An empty buffer finishes as the shared EMPTY instance, not as itself.
        assertSame(ListBuffer.EMPTY, Helpers.finish(Helpers.createBuffer()))
        val buffer = Helpers.createBuffer().apply { add("x") }
        assertSame(buffer, Helpers.finish(buffer))
        // After finish, the buffer rejects add, and finishing it a second time also throws.
        assertThrows(UnsupportedOperationException::class.java) { buffer.add("y") }
        assertThrows(UnsupportedOperationException::class.java) { Helpers.finish(buffer) }
    }

    @Test
    fun throwableDetailsNameTextAndCause() {
        val details = Helpers.throwableDetails(IllegalStateException("boom", RuntimeException("root")))
        // Gives the simple class name, then toString, then a cause line followed by the stack
        // trace.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: boom"), details.take(2))
        assertTrue(details[2].startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: java.lang.IllegalStateException: boom"))
    }

    @Test
    fun jsonParsersReadFieldsAndWrapBadOnes() {
        fun json(s: String) = JsonParser.parseString(s).asJsonObject
        // The lowercase "user" maps to the enum, and the absent field becomes null.
        assertEquals(ErrorEventSession("s1", ErrorEventSessionType.USER, null), Helpers.parseErrorEventSession(json("""{"id":"s1","type":"user"}""")))
        assertEquals(
            Connectivity(ConnectivityStatus.CONNECTED, listOf(ConnectivityInterface.WIFI, ConnectivityInterface.CELLULAR), EffectiveType.`4G`, Cellular("LTE", "Op")),
            Helpers.parseConnectivity(json("""{"status":"connected","interfaces":["wifi","cellular"],"effective_type":"4g","cellular":{"technology":"LTE","carrier_name":"Op"}}""")),
        )
        // A missing id, or a has_replay of the wrong JSON type, is reported as JsonParseException.
        for (bad in listOf("""{"type":"user"}""", """{"id":"s1","type":"user","has_replay":[]}""")) {
            assertThrows(JsonParseException::class.java) { Helpers.parseErrorEventSession(json(bad)) }
        }
        // A missing status, an interfaces value that is not an array, or a cellular value that is
        // not an object all throw.
        for (bad in listOf("""{}""", """{"status":"connected","interfaces":"wifi"}""", """{"status":"connected","cellular":"LTE"}""")) {
            assertThrows(JsonParseException::class.java) { Helpers.parseConnectivity(json(bad)) }
        }
    }

    @Test
    fun readParcelableOrNullFollowsTheFlag() {
        val parcel = Parcel.obtain()
        // Writes flag 1 followed by a point, then flag 0 with nothing after it.
        parcel.writeInt(1); Point(3, 4).writeToParcel(parcel, 0); parcel.writeInt(0)
        parcel.setDataPosition(0)
        assertEquals(Point(3, 4), parcel.readParcelableOrNull(Point.CREATOR))
        // Flag 0 yields null without reading any further data.
        assertNull(parcel.readParcelableOrNull(Point.CREATOR))
        parcel.recycle()
    }
}
