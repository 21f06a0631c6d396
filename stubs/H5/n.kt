// Stands in for the image loader's request options (shrunk name): a is the Context of the request.
package H5

import android.content.Context

class n(val a: Context)
