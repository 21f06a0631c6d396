// Host stand-in for the Flutter engine's native bridge: no native engine, so the font manager prefetch only records that it was asked.
package io.flutter.embedding.engine

class FlutterJNI {
    var fontManagerPrefetched = false
        private set

    fun prefetchDefaultFontManager() {
        fontManagerPrefetched = true
    }
}
