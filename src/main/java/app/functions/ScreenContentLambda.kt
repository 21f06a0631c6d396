/*
 * Bundles ten two-argument callbacks in one class, choosing the body by the integer kind given at
 * construction and reading the captured owner, holder and callback as different types in each
 * branch. Most branches take a composer and an integer bit mask, and either skip their work or
 * emit layout nodes that wrap screen content, list sections or a short item list. Kind 4 instead
 * writes a Sentry session-replay screenshot to disk and records it as a frame. Kinds 6 and 7 take
 * float pairs and feed a delta or value into state objects. All casts happen inside invoke, so a
 * kind paired with the wrong captured types fails only at call time with a ClassCastException.
 */
package app.functions

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import config.ScreenConfig
import container.ViewGroupHolder
import io.sentry.android.replay.ReplayIntegration
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import listing.ListLayout
import listing.ListScreenState
import options.ListOptions
import screen.ScreenCallbacks
import screen.ScreenHost
import sections.SectionsKt
import service.ScreenService
import store.EntryStore
import support.ScreenDependency
import theme.Colors
import theme.ColorsKt
import ui.ScreenContentKt
import viewmodel.ListViewModel
import viewmodel.LoadItemsLambda
import viewmodel.LoadedContent
import xi.n
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.LocalContentAlpha
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Every branch returns ii.C_2.a, so callers choose the behaviour only through kind, and any kind
 * above 8 falls into the final list branch.
 */
class ScreenContentLambda(val owner: Any?, val holder: Any?, val callback: Any?, val kind: Int) : Lambda<Any>(2), n<Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?): Any {
		when (kind) {
			0 -> {
				val composer = p1 as Composer
				val changed = (p2 as Number).toInt()
				// Kotlin reads this as (changed and 3) != 2, so changed = 6 gives 2 and
				// shouldCompose is false, while changed = 1 gives true; forceFlag keeps only the
				// lowest bit.
				val shouldCompose = changed and 3 != 2
				val forceFlag = changed and 1
				// Content is emitted only when K accepts the two flags; otherwise N is called and
				// nothing is drawn on this pass.
				if (composer.K(forceFlag, shouldCompose)) {
					R0_2.a(owner as AndroidComposeView, holder as UriHandler, callback as W0.c_2, composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
				return ii.C_2.a
			}
			1 -> {
				val composer = p1 as Composer
				val changed = (p2 as Number).toInt()
				val shouldCompose = changed and 3 != 2
				val forceFlag = changed and 1
				if (composer.K(forceFlag, shouldCompose)) {
					// The colour comes from field a of the Color held as owner's current value,
					// so owner must be a MutableState whose value is already a Color.
					val providedColor = LocalContentAlpha.provides(Color.d(((owner as MutableState<*>).value as Color)))
					val content = callback as W0.c_2
					val padding = holder as PaddingValues
					O0.b_2.a(providedColor, W0.d_2.e(-1699085201, G0.g_2(padding, content, 1), composer), composer, 56)
				} else {
					composer.skipToGroupEnd()
				}
				return ii.C_2.a
			}
			2 -> {
				val composer = p1 as Composer
				// The work is skipped only when the low two bits equal 2 and skipping also returns
				// true.
				if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val weighted = RowScopeInstance.a(Modifier, 1.0f, true)
					// Each side gets L0.L0_2.c only when its captured value is non-null, so with
					// owner set and holder null the start is L0.L0_2.c and the end is 0.
					val startPadding = if (owner != null) L0.L0_2.c else 0.0f
					val endPadding = if (holder != null) L0.L0_2.c else 0.0f
					val padded = androidx.compose.foundation.layout.a_2.n(weighted, startPadding, 0.0f, endPadding, 0.0f, 10)
					val measurePolicy = t0.q_2.e(Alignment.TopStart, false)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val modifier = a1.a_2.d(composer, padded)
					val nodeFactory = ComposeUiNode.Constructor
					// Kinds 2, 8 and the final branch emit their node in the same order: X, then l
					// or h0 depending on O, then the measure policy, local map, key hash and
					// modifier, then the children, then p(true).
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}
					O0.b_2.w(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					val setKeyHash = ComposeUiNode.SetCompositeKeyHash
					// The key hash is written only when inserting is set or the stored rememberedValue() value differs
					// from compositeKeyHash.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						e2.e_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
					}
					O0.b_2.w(composer, modifier, ComposeUiNode.SetModifier)
					val integer = 0
					(callback as W0.c_2).invoke(composer, integer)
					composer.p(true)
				}
				return ii.C_2.a
			}
			3 -> {
				val composer = p1 as Composer
				// The mask 0b1011 also tests bit 3. For p2 = 10 the result is 10, not 2, so the
				// content is composed even though the low two bits equal 2.
				if (((p2 as Number).toInt() and 0b1011) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val host = owner as ScreenHost
					// If the store has no entry for entryKey, uuid stays null and is still part of
					// the group key below.
					val entry = ((host.entryStore as ii.i_2<*>).getValue() as EntryStore).findEntry(host.entryKey)
					val item = entry?.item()
					val uuid = item?.uuid
					val compositionLocal = LocalLayoutDirection
					val localValue = composer.consume(compositionLocal)
					val reader = composer.F
					val slot = reader.currentGroup
					val slotEnd = reader.currentEnd
					val groupKey = if (slot < slotEnd) reader.m(reader, slot) else null
					// Group keyed on the item's UUID and the local value
					val joinedKey = O0.q_2.g(groupKey, uuid, localValue)
					// When g returns null, a new O0.P_2 built from the same uuid and local value
					// is used instead, so the key follows both values.
					composer.startMovableGroup(2099940966, joinedKey ?: O0.P_2(uuid, localValue))
					val noParams = arrayOfNulls<Any>(0)
					val scope = host.scope
					val reflection = kotlin.jvm.internal.x_2.a
					val screenService =
						scope.b(reflection.b(ScreenService::class.java), J6.b_2(ji.m_2.u0(noParams))) as ScreenService
					val noParams2 = arrayOfNulls<Any>(0)
					val dependency = scope.b(reflection.b(ScreenDependency::class.java), J6.b_2(ji.m_2.u0(noParams2))) as ScreenDependency
					val container = holder as ViewGroup
					val viewHolder = ViewGroupHolder(container)
					ScreenContentKt.ScreenContent(callback as ScreenCallbacks, dependency, screenService, viewHolder, ((host.config as ii.i_2<*>).getValue() as ScreenConfig).items, composer, 37448)
					composer.p(false)
				}
				return ii.C_2.a
			}
			4 -> {
				val cache = p1 as io.sentry.android.replay.k_2
				val frameTimestamp = (p2 as Number).toLong()
				val screen = (holder as kotlin.jvm.internal.w_2).element as String?
				val bitmap = owner as Bitmap
				// When there is no cache directory or the bitmap is recycled, nothing is written,
				// but ReplayIntegration.k is still called, as it is on the success path.
				if (cache.c() == null || bitmap.isRecycled) {
					ReplayIntegration.k(callback as ReplayIntegration)
					return ii.C_2.a
				} else {
					// Stores the bitmap as a JPEG frame in the cache directory
					val cacheDir = cache.c()
					// mkdirs creates any missing parent directories. createNewFile does nothing if
					// the file already exists, and FileOutputStream then truncates it.
					cacheDir?.mkdirs()
					val parentDir = cache.c()
					// The file is named after the frame timestamp, so a frame at 1500 becomes
					// 1500.jpg, and two frames with equal timestamps share one file.
					val screenshot = java.io.File(parentDir, "$frameTimestamp.jpg")
					screenshot.createNewFile()
					val fileOutputStream = java.io.FileOutputStream(screenshot)
					// use closes the stream even if compress throws, in which case the frame is
					// not added to cache.h and k is not reached.
					fileOutputStream.use {
						bitmap.compress(
							android.graphics.Bitmap.CompressFormat.JPEG,
							cache.a.getSessionReplay().quality.screenshotQuality,
							fileOutputStream
						)
						fileOutputStream.flush()
					}
					val frame = io.sentry.android.replay.l_2(screenshot, frameTimestamp, screen)
					cache.h.add(frame)
					ReplayIntegration.k(callback as ReplayIntegration)
					return ii.C_2.a
				}
			}
			5 -> {
				val composer = p1 as Composer
				if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val scope = callback as CoroutineScope
					val state = owner as SnackbarHostState
					val content = W0.d_2.e(1156688164, B0.N0_2(13, scope, state), composer)
					p0.n.a(state, holder as Modifier, content, composer, 384)
				}
				return ii.C_2.a
			}
			6 -> {
				val newValue = (p1 as Number).toFloat()
				(p2 as Number).toFloat()
				val previous = owner as Ref.FloatRef
				// Only the consumed part is added back to previous.a, so any unconsumed remainder
				// shows up again in the next delta. With previous.a = 10 and newValue = 15, delta
				// is 5; if 3 is consumed, previous.a becomes 13.
				val delta = newValue - previous.a
				val state = holder as q0.c1_2
				val target = state.g(state.c(delta))
				val scopeState = (callback as q0.Z0_2).a
				val consumed = state.c(state.f(q0.c1_2.a(scopeState, scopeState.h, target, 1)))
				previous.a += consumed
				return ii.C_2.a
			}
			7 -> {
				val value = (p1 as Number).toFloat()
				(p2 as Number).toFloat()
				val target = callback as MutableFloatState
				val state = holder as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
				val block = y4.s_2(value, state, target, null)
				// The block captures value, state and target, and is passed to Oj.C_2.y with owner
				// as the first argument.
				Oj.C_2.y(owner as Oj.z_2, null, null, block, 3)
				return ii.C_2.a
			}
			8 -> {
				val composer = p1 as Composer
				if (((p2 as Number).toInt() and 0b1011) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// The modifier chain starts from Modifier and picks up the background from
					// LocalColors before padding. The children are placed Header first, then Body.
					val clipped = p2.e_2.b(Modifier, A0.h_2.b(6))
					val scrollState = com.bumptech.glide.c_2.m(0, composer, 0, 1)
					val scrolled = com.bumptech.glide.c_2.n(clipped, scrollState, false, 14)
					val padded = androidx.compose.foundation.layout.a_2.j(
						androidx.compose.foundation.a_2.b(scrolled, (composer.consume(ColorsKt.LocalColors) as Colors).background(), RectangleShape),
						9
					)
					val measurePolicy = t0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val modifier = a1.a_2.d(composer, padded)
					val nodeFactory = ComposeUiNode.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}
					O0.b_2.w(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					val setKeyHash = ComposeUiNode.SetCompositeKeyHash
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						e2.e_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
					}
					O0.b_2.w(composer, modifier, ComposeUiNode.SetModifier)
					val viewModel = owner as ListViewModel
					SectionsKt.Header(viewModel, composer, 8)
					SectionsKt.Body(viewModel, holder as ListOptions, callback as MutableState<*>, composer, 456)
					composer.p(true)
				}
				return ii.C_2.a
			}
			else -> {
				val composer = p1 as Composer
				if (((p2 as Number).toInt() and 0b1011) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val padded = androidx.compose.foundation.layout.a_2.j(Modifier, 8)
					val layout = owner as ListLayout
					val defaultAlignment = Alignment.TopEnd
					val pinned = layout.pinned
					val reversed = layout.reversed
					// Pinned and reversed together pick Alignment.BottomStart. Pinned alone picks Alignment.TopStart,
					// reversed alone picks Alignment.BottomEnd, and neither keeps Alignment.TopEnd, which is also
					// used for the measure policy.
					val alignment = if (!pinned || !reversed) {
						if (pinned) {
							Alignment.TopStart
						} else if (reversed) {
							Alignment.BottomEnd
						} else {
							defaultAlignment
						}
					} else {
						Alignment.BottomStart
					}
					val aligned = androidx.compose.foundation.layout.b_2.a.a(padded, alignment)
					val layoutChanged = composer.changed(layout)
					var remembered = composer.rememberedValue()
					// The pj.y_2 value is rebuilt only when g reports a change in layout or the
					// slot holds Composer.Empty. It is stored with updateRememberedValue so later passes reuse it.
					if (layoutChanged || remembered == Composer.Empty) {
						val created = pj.y_2(layout, 18)
						composer.updateRememberedValue(created)
						remembered = created
					}
					@Suppress("UNCHECKED_CAST")
					val withAction = androidx.compose.foundation.layout.a_2.g(aligned, remembered as xi.k_2<Any?, Any?>)
					val measurePolicy = t0.q_2.e(defaultAlignment, false)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val modifier = a1.a_2.d(composer, withAction)
					val nodeFactory = ComposeUiNode.Constructor
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}
					O0.b_2.w(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
					O0.b_2.w(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
					val setKeyHash = ComposeUiNode.SetCompositeKeyHash
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						e2.e_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
					}
					O0.b_2.w(composer, modifier, ComposeUiNode.SetModifier)
					val screenState = holder as ListScreenState
					val loadedFlag =
						if (screenState.content !is LoadedContent || (screenState.refresh.active.value as Boolean)
							|| (screenState.paging.active.value as Boolean)
						) 0 else 1
					composer.startReplaceGroup(-1656099329)
					val viewModel = callback as ListViewModel
					// Shows at most 10 items once loaded; otherwise starts loading
					val list = if (loadedFlag != 0) {
						val itemsState = O0.b_2.l(viewModel.items, composer, 8)
						val items = itemsState.value
						ji.p_2.F0(items as Iterable<*>, 10)
					} else {
						val arrayList = ArrayList<Any?>()
						val viewModelScope = androidx.lifecycle.f0_2.k(viewModel)
						// While not loaded, this launches LoadItemsLambda on the view model's
						// scope and returns an empty list, so no items are passed on. The job is
						// remembered, so a recomposition does not launch another load.
						if (composer.changed(viewModel) or (composer.rememberedValue() == Composer.Empty)) {
							composer.updateRememberedValue(Oj.C_2.y(viewModelScope, null, null, LoadItemsLambda(viewModel, null), 3))
						}
						arrayList
					}
					composer.p(false)
					val spacing = t0.m_2.g(4)
					// The items content captures the chosen list, layout and view model, and
					// layout.reversed is also passed to je.d_2.a.
					val itemsContent = t0.m0_2(list, layout, viewModel, 5)
					je.d_2.a(null, null, null, layout.reversed, spacing, null, null, false, itemsContent, composer, 12607488, 103)
					composer.p(true)
				}
				return ii.C_2.a
			}
		}
	}
}
