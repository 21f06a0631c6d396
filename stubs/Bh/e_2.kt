// Shrunk name of the Flutter loader: e is the engine's native bridge.
package Bh

import io.flutter.embedding.engine.FlutterJNI

class e_2(@JvmField val e: FlutterJNI)
