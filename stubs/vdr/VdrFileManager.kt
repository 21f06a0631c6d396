// Stands in for the location library's VDR file manager: the locally stored file version.
package vdr

class VdrFileManager {
    var versionNumSp: String
        get() = stored ?: ""
        set(value) { stored = value }

    companion object {
        private var stored: String? = null

        fun hasStoredVersion() = stored != null
    }
}
