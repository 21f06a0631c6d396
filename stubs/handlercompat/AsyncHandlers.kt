// Readable name of Handler.createAsync (API 28+).
package handlercompat

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
