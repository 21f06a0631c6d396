// Shrunk lambda class of one-argument blocks; kind 18 places a short list at its layout's drag offset.
package pj

import listing.ListLayout

class y_2(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        18 -> (captured as ListLayout).offset.value
        else -> error("block kind $kind")
    }
}
