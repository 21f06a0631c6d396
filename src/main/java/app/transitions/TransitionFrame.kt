/*
 * A transition toward a target: the model holds the state with the current range; a frame runs the spec from the
 * current range to the target.
 */
package app.transitions

class TransitionTarget(val value: Float)

class TransitionSpec(val durationMillis: Int)

class TransitionModel(val state: State) {
    class State(val current: Any)
}

data class TransitionFrame(val model: TransitionModel, val target: TransitionTarget, val spec: TransitionSpec, val range: Pair<ClosedFloatingPointRange<Float>, TransitionTarget>)
