// Stands in for the DASH source's xs:dateTime response parser: the first line of the body, in epoch ms.
package xsdate

import android.net.Uri
import java.io.InputStream
import mediautil.Util
import upstream.ParsingLoadable

class XsDateTimeParser : ParsingLoadable.Parser {
    override fun parse(uri: Uri, stream: InputStream): Any? = Util.parseXsDateTime(stream.bufferedReader().readLine())
}
