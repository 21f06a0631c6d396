// Host stand-in for AndroidX's FragmentActivity (its fragment manager and saved-state stack are library internals no caller uses): a plain Activity.
package androidx.fragment.app

open class FragmentActivity : android.app.Activity()
