/*
 * The owners a view tree makes available to the compositions in it.
 */
package app.functions

import androidx.lifecycle.LifecycleOwner

class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner)
