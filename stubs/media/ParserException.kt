// Stands in for the media player's parse error.
package media

import java.io.IOException

class ParserException(message: String?, cause: Throwable? = null) : IOException(message, cause)
