// Stand-in for the monitoring SDK's registered feature; b is the feature it wraps, named by name.
package Y7

class m_2(@JvmField val b: Feature) {
    interface Feature {
        val name: String
    }
}
