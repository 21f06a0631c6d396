package com.tractian.app

import android.content.Intent
import android.provider.Settings
import android.widget.FrameLayout
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private class Answer : MethodChannel.Result {
        val calls = mutableListOf<Any?>()
        override fun success(result: Any?) { calls.addAll(listOf("success", result)) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { calls += errorCode }
        override fun notImplemented() { calls += "notImplemented" }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startsWithItsEngineAndWindow() {
        assertNotNull(activity.flutterEngine)
        assertTrue(activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) is FrameLayout)
    }

    @Test
    fun openSettingsStartsTheActionAndAnswers() {
        val answer = Answer()
        activity.openSettings(Settings.ACTION_DATE_SETTINGS, answer, false)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_DATE_SETTINGS, intent.action)
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(listOf("success", null), answer.calls)
    }

    @Test
    fun openGeneralAppSettingsShowsThisAppInANewTask() {
        val answer = Answer()
        activity.openGeneralAppSettings(answer, true)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${activity.packageName}", intent.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(listOf("success", null), answer.calls)
    }
}
