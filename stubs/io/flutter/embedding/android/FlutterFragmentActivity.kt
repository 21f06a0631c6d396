// Host stand-in for Flutter's fragment activity (a FragmentActivity): builds the engine, lets the subclass configure it, shows a
// plain surface where the Dart UI would render, and releases the engine on destroy.
package io.flutter.embedding.android

import android.os.Bundle
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

open class FlutterFragmentActivity : androidx.fragment.app.FragmentActivity() {
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
        setContentView(FrameLayout(this))
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    override fun onDestroy() {
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }
}
