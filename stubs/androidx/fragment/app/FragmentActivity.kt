// Stands in for AndroidX's FragmentActivity (the served one needs the Android lifecycle view-model API): an Activity.
package androidx.fragment.app

open class FragmentActivity : android.app.Activity()
