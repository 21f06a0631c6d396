// Shrunk name of the camera library's camera info: a device stand-in listing the video sizes the camera records per quality.
package androidx.camera.core.impl

import android.util.Size
import videocapture.Quality

class I_2(val videoSizes: Map<Quality, Size>)
