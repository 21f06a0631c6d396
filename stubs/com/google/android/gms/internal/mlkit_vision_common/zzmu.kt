// Plain stand-in for ML Kit's internal usage logging (zzms: logger by name, zzmj: logger, zzmu: input-image event); logs nothing.
package com.google.android.gms.internal.mlkit_vision_common

class zzmj(val name: String)

object zzms {
    @JvmStatic
    fun zzb(name: String): zzmj = zzmj(name)
}

object zzmu {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun zza(logger: zzmj, format: Int, source: Int, startMs: Long, height: Int, width: Int, size: Int, rotation: Int) {
    }
}
