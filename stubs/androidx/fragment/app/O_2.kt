// Shrunk name of AndroidX's FragmentActivity.
package androidx.fragment.app

typealias O_2 = FragmentActivity
