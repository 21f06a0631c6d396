/*
 * Checks what ActionCallback does for each kind. Kind 5 toggles the panel between collapsed and
 * expanded and keeps its screen, kind 7 cancels the capture job without dismissing, and kind 4
 * dismisses the overlay.
 */
package app.overlay2

import org.junit.Assert.*
import org.junit.Test

class ActionCallbackTest {
    @Test
    fun kindsTogglePanelCancelCaptureOrDismiss() {
        val vm = OverlayViewModel().apply { panelState.value = Collapsed("home") }
        ActionCallback(vm, 5)()
        assertEquals(Expanded("home"), vm.panelState.value)
        ActionCallback(vm, 5)()
        assertEquals(Collapsed("home"), vm.panelState.value)
        ActionCallback(vm, 7)()
        assertTrue(vm.captureJob.isCancelled && !vm.dismissed.value)
        ActionCallback(vm, 4)()
        assertTrue(vm.dismissed.value)
    }
}
