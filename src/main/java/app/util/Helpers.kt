/*
 * Pairs an abstract text-transformation contract with a companion of independent static helpers:
 * resource id lookup for item types, annotation proxies, property signatures from protobuf
 * metadata, bitmap sizing, scope merging, query-parameter validation, buffer finishing and JSON
 * parsing. The helpers share no state apart from the mutable instance field, so they can be called
 * in any order. The JSON parsers turn the unchecked errors raised while reading fields into
 * JsonParseException, giving callers one failure type to handle.
 */
package app.util

import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log

import buffers.ListBuffer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import extensions.ProtoExtensions

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Collections

import jvm.JvmFieldSignature
import jvm.JvmSignatures

import jvmproto.JvmExtensions
import jvmproto.JvmMethodSignature
import jvmproto.JvmPropertySignature


import metadata.NameResolver
import metadata.TypeTable

import model.Cellular
import model.Connectivity
import model.ConnectivityInterface
import model.ConnectivityStatus
import model.EffectiveType
import model.ErrorEventSession
import model.ErrorEventSessionType

import parsing.JsonParsers

import proto.PropertyProto

import reflection.AnnotationInvocationHandler

import scopes.ChainedScope
import scopes.Scope
import scopes.Scopes

import signatures.MemberSignature

import state.SharedState

import support.Checks
import support.MemberSignatures

import types.ItemType

abstract class Helpers {
	abstract fun isTransformed(): Boolean

	abstract fun setSingleLine(singleLine: Boolean)

	abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod

	abstract fun setAllCaps(allCaps: Boolean)

	abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

	companion object {
		// @JvmField exposes this to Java as a plain static field, so reads and writes bypass
		// accessors and nothing here synchronizes them.
		@JvmField
		var instance: SharedState? = null

		@JvmStatic
		fun getIconResId(type: ItemType?): Int {
			// Any type without its own branch, including null, gets the default icon id.
			return when (type) {
				ItemType.Arrows -> 2131230853
				ItemType.Beacons -> 2131230856
				ItemType.Game -> 2131230864
				ItemType.Health -> 2131230848
				ItemType.Shop -> 2131230860
				ItemType.Spots -> 2131230861
				ItemType.Wave -> 2131230850
				else -> 2131230843
			}
		}

		@JvmStatic
		fun getMessageResId(type: ItemType?): Int {
			// Wave has no message branch, so it shares the default id with null and unlisted
			// types.
			return when (type) {
				ItemType.Arrows -> 2131951708
				ItemType.Beacons -> 2131951709
				ItemType.Game -> 2131951711
				ItemType.Health -> 2131951707
				ItemType.Shop -> 2131951712
				ItemType.Spots -> 2131951713
				else -> 2131951706
			}
		}

		@JvmStatic
		fun createAnnotationInstance(annotationClass: Class<*>, values: Map<String, Any>, methods: List<Method>): Any {
			// Annotation hash contract: each member name's hash times 127, xor'ed with its value's content hash
			val hashCode: Lazy<Int> = lazy {
				// Lazy, so the hash is computed at most once; arrays use content hashes so equal
				// array members hash alike. Example: one entry named a (hash 97) with Int value 1
				// gives 127 * 97 = 12319, xor 1 = 12318.
				values.entries.sumOf { (name, value) ->
					val valueHash = when (value) {
						is BooleanArray -> value.contentHashCode()
						is CharArray -> value.contentHashCode()
						is ByteArray -> value.contentHashCode()
						is ShortArray -> value.contentHashCode()
						is IntArray -> value.contentHashCode()
						is FloatArray -> value.contentHashCode()
						is LongArray -> value.contentHashCode()
						is DoubleArray -> value.contentHashCode()
						is Array<*> -> value.contentHashCode()
						else -> value.hashCode()
					}
					// Infix xor binds looser than multiplication, so this is (127 * name hash) xor
					// value hash, and sumOf then adds the per-entry results.
					127 * name.hashCode() xor valueHash
				}
			}
			val toString: Lazy<String> = lazy {
				// Renders like @pkg.Ann(a=1, b=[1, 2]) in map iteration order, printing arrays by
				// content rather than identity.
				values.entries.joinToString(", ", "@${annotationClass.canonicalName}(", ")") { (name, value) ->
					val valueString = when (value) {
						is BooleanArray -> value.contentToString()
						is CharArray -> value.contentToString()
						is ByteArray -> value.contentToString()
						is ShortArray -> value.contentToString()
						is IntArray -> value.contentToString()
						is FloatArray -> value.contentToString()
						is LongArray -> value.contentToString()
						is DoubleArray -> value.contentToString()
						is Array<*> -> value.contentToString()
						else -> value.toString()
					}
					"$name=$valueString"
				}
			}
			// The handler receives both lazies unevaluated, so neither value is computed here.
			val invocationHandler = AnnotationInvocationHandler(annotationClass, values, toString, hashCode, methods)
			val classLoader: ClassLoader = annotationClass.classLoader
			return Proxy.newProxyInstance(
				classLoader,
				arrayOf(annotationClass),
				invocationHandler
			)
		}

		@JvmStatic
		fun getPropertySignature(
			proto: PropertyProto,
			nameResolver: NameResolver,
			typeTable: TypeTable,
			isSynthesizedAccessor: Boolean = false,
			skipNonSynthesizedAccessors: Boolean = false,
			preferSynthesizedAccessorOverSetter: Boolean = true,
		): MemberSignature? {
			// Without the JVM property-signature extension on the proto there is nothing to
			// resolve, so the result is null.
			val signature: JvmPropertySignature =
				ProtoExtensions.getExtensionOrNull(proto, JvmExtensions.propertySignature) ?: return null
			if (isSynthesizedAccessor) {
				val fieldSignature: JvmFieldSignature = JvmSignatures.getJvmFieldSignature(proto, nameResolver, typeTable, preferSynthesizedAccessorOverSetter) ?: return null
				return MemberSignatures.fromJvm(fieldSignature)
			}
			// flag 2 marks a present synthetic method
			if (!skipNonSynthesizedAccessors || signature.flags and 2 != 2) {
				return null
			}
			val syntheticMethod: JvmMethodSignature = signature.syntheticMethod
			val string1: String = nameResolver.getString(syntheticMethod.name)
			val string2: String = nameResolver.getString(syntheticMethod.desc)
			return MemberSignature(
				java.lang.StringBuilder().append(string1).append(string2).toString()
			)
		}

		@JvmStatic
		fun getAllocationSize(bitmap: Bitmap): Int {
			// A recycled bitmap cannot be measured, so the exception message records its
			// dimensions and config.
			if (bitmap.isRecycled()) {
				val t = java.lang.StringBuilder().append("Cannot obtain size for recycled bitmap: ").append(bitmap).append(" [").append(bitmap.getWidth()).append(" x ").append(bitmap.getHeight()).append("] + ")
					.append(bitmap.getConfig())
					.toString()
				throw IllegalStateException(t.toString())
			} else {
				var allocationByteCount: Int
				try {
					// If this read throws, the size is estimated as width times height times bytes
					// per pixel; a 100 by 50 RGB_565 bitmap gives 5000 * 2 = 10000 bytes.
					allocationByteCount = bitmap.allocationByteCount
				} catch (e: Exception) {
					val pixelCount = bitmap.width * bitmap.height
					val config = bitmap.getConfig()
					val bytesPerPixel: Int = if (config === Bitmap.Config.ALPHA_8) {
						1
					} else if (config === Bitmap.Config.RGB_565 || config === Bitmap.Config.ARGB_4444) {
						2
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16) {
						8
					} else {
						4
					}
					allocationByteCount = bytesPerPixel * pixelCount
				}
				return allocationByteCount
			}
		}


		@JvmStatic
		fun isHardwareConfig(config: Bitmap.Config?): Boolean {
			// HARDWARE exists only from API 26 (O); the short-circuit returns false on older
			// versions without touching it.
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.HARDWARE
		}

		@JvmStatic
		fun isSpecialCode(b: Int) = 9 == b



		@JvmStatic
		fun buildSet(vararg parameters: String): Set<String> {
			// Empty input returns the shared empty set; otherwise duplicates collapse into a
			// read-only set, so buildSet(a, a, b) has size 2.
			return if (parameters.isEmpty()) {
				Collections.emptySet()
			} else {
				Collections.unmodifiableSet(HashSet(Arrays.asList(*parameters)))
			}
		}

		/**
		 * Merges the given scopes into one, skipping empty scopes and flattening chained ones.
		 */
		@JvmStatic
		fun createCompositeDescriptor(
			debugName: String,
			buildSet: Iterable<Scope>,
		): Scope {
			val partitionRules: MutableList<Scope> = java.util.ArrayList()
			for (element in buildSet) {
				if (element !== Scopes.EMPTY) {
					if (element is ChainedScope) {
						// Chained scopes are flattened one level only: their members are appended
						// in order without being checked for EMPTY or further chains.
						partitionRules.addAll(element.scopes)
						continue
					}
					partitionRules.add(element)
				}
			}
			val size: Int = partitionRules.size
			// Zero scopes yield EMPTY and one is returned unwrapped, so no single-member chain is
			// built; [EMPTY, A] gives A, while [A, chain of B and C] gives a chain of A, B, C.
			return if (size != 0) {
				if (size != 1) {
					ChainedScope(debugName, partitionRules.toTypedArray())
				} else {
					(partitionRules.get(0) as Scope)
				}
			} else {
				Scopes.EMPTY
			}
		}

		@JvmStatic
		fun copyAdditionalParams(
			additionalParameters: Map<String?, String?>?,
			reservedQueryParameters: Set<String?>,
		): Map<String?, String?> {
			// A null map means no extra parameters and yields an immutable empty map.
			if (additionalParameters == null) {
				return Collections.emptyMap()
			}
			val linkedHashMap: MutableMap<String?, String?> = LinkedHashMap()
			for (next in additionalParameters.entries) {
				val key: String? = next.key
				val value: String? = next.value
				Checks.checkNotNull(key, "additional parameter keys cannot be null")
				Checks.checkNotNull(value, "additional parameter values cannot be null")
				// A reserved key makes require throw IllegalArgumentException, failing the whole
				// call so no partial map is returned.
				require(!reservedQueryParameters.contains(key)) { "Parameter $key is directly supported via the authorization request builder, use the builder method instead" }
				linkedHashMap.put(key, value)
			}
			// The read-only view wraps a fresh ordered copy, so later changes to the input map do
			// not show through.
			return Collections.unmodifiableMap(linkedHashMap)
		}

		@JvmStatic
		fun <T> singletonListOf(first: T): List<T> {
			val listOf: List<T> = Collections.singletonList(first)
			return listOf
		}

		@JvmStatic
		fun finish(sink: ListBuffer): ListBuffer {
			// The buffer is frozen after the mutability check; an empty one is replaced by the
			// shared ListBuffer.EMPTY, so callers may not get the same instance back.
			sink.checkMutable()
			sink.readOnly = true
			return if (sink.length > 0) sink else ListBuffer.EMPTY
		}

		@JvmStatic
		fun createBuffer(): ListBuffer = ListBuffer(10)

		@JvmStatic
		fun throwableDetails(fromHeadersList: Throwable): List<String> {
			// Yields three strings in fixed order: simple class name, toString, then the cause
			// with the full stack trace from Log.
			val simpleName: String = fromHeadersList.javaClass.getSimpleName()
			val stackTraceString: String = Log.getStackTraceString(fromHeadersList)
			val arrayString: Array<String> = arrayOf(
				simpleName,
				fromHeadersList.toString(),
				"Cause: ${fromHeadersList.cause}, Stacktrace: $stackTraceString"
			)
			return arrayString.asList()

		}

		@JvmStatic
		fun clearElement(index: Int, array: Array<Any?>) {
			if (index < array.size) {
				array[index] = null
			}
		}

		@JvmStatic
		fun parseErrorEventSession(json: JsonObject): ErrorEventSession {
			return try {
				// id and type are required: a missing one makes get return null, asString then
				// throws NullPointerException, and the catch rethrows it as JsonParseException;
				// has_replay is optional and stays null when absent.
				val id: String = json.get("id").asString
				val typeString: String = json.get("type").asString
				val type: ErrorEventSessionType = ErrorEventSessionType.fromJson(typeString)
				val hasReplayElement: JsonElement? = json.get("has_replay")
				val hasReplay: Boolean? = hasReplayElement?.asBoolean
				return ErrorEventSession(id, type, hasReplay)
			} catch (e: java.lang.IllegalStateException) {
				throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
			} catch (e: java.lang.NumberFormatException) {
				throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
			} catch (e: java.lang.NullPointerException) {
				throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
			}
		}

		@JvmStatic
		fun parseConnectivity(json: JsonObject): Connectivity {
			return try {
				val statusString: String = json.get("status").asString
				val status: ConnectivityStatus = ConnectivityStatus.fromJson(statusString)
				val interfacesElement: JsonElement? = json.get("interfaces")
				// Optional interfaces are read as strings and mapped through
				// ConnectivityInterface.fromJson in array order, into a list presized to the array
				// length.
				val interfaces: ArrayList<ConnectivityInterface>? = interfacesElement?.asJsonArray
					?.let { jsonArray ->
						val collection = ArrayList<ConnectivityInterface>(jsonArray.size())
						for (element in jsonArray) {
							collection.add(ConnectivityInterface.fromJson(element.asString))
						}
						collection
					}
				val effectiveTypeString: String? = json.get("effective_type")?.asString
				val effectiveType: EffectiveType? = effectiveTypeString?.let { EffectiveType.fromJson(it) }
				val cellularElement: JsonElement? = json.get("cellular")
				// A cellular value that is not an object throws IllegalStateException from
				// asJsonObject, which the catch below turns into JsonParseException.
				val cellular: Cellular? = cellularElement?.let { JsonParsers.parseCellular(it.asJsonObject) }
				return Connectivity(status, interfaces, effectiveType, cellular)
			} catch (e: java.lang.IllegalStateException) {
				throw JsonParseException("Unable to parse json into type Connectivity", e)
			} catch (e: java.lang.NumberFormatException) {
				throw JsonParseException("Unable to parse json into type Connectivity", e)
			} catch (e: java.lang.NullPointerException) {
				throw JsonParseException("Unable to parse json into type Connectivity", e)
			}
		}

		@JvmStatic
		fun <T : Parcelable> Parcel.readParcelableOrNull(Parcel: Parcelable.Creator<T>): T? {
			// A leading int flag decides the result: nonzero means an object follows and the
			// creator builds it, zero means null, so the writer must write the matching flag
			// first.
			return if (readInt() != 0) {
				Parcel.createFromParcel(this)
			} else {
				null
			}
		}
	}

}
