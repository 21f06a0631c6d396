// Stands in for the DASH source's error: the manifest stayed stale after every reload.
package staleness

import java.io.IOException

class StaleManifestException : IOException()
