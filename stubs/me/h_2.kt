// Shrunk name of a library helper object; g() is a check with nothing to do in this build.
package me

object h_2 {
    @JvmStatic
    fun g() {}
    /** r: a viewport from its JSON (width and height required); s: a display, as ScreenCaptureComposables parses it. */
    @JvmStatic fun r(json: com.google.gson.JsonObject) = b9.Viewport(json.get("width").asLong, json.get("height").asLong)
    @JvmStatic fun s(json: com.google.gson.JsonObject) = app.debugger.ScreenCaptureComposables.parseDisplay(json)
}
