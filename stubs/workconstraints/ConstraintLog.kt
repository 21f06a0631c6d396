// Stands in for the work scheduler's constraint log tag and the lambda naming a controller in it.
package workconstraints

object ConstraintLog {
    const val TAG = "WM-WorkConstraintsTrack"
}

class ControllerName private constructor() : (Any?) -> CharSequence {
    override fun invoke(controller: Any?): CharSequence = controller!!.javaClass.simpleName

    companion object {
        @JvmField val INSTANCE = ControllerName()
    }
}
