// Shrunk name of the animation core's Animatable of a Float.
package n0

typealias h0_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
