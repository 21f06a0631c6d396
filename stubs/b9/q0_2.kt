// Stands in for the monitoring event model's display (an optional viewport) and viewport (width, height).
package b9

data class q0_2(val viewport: Viewport?)

data class Viewport(val width: Long, val height: Long)
