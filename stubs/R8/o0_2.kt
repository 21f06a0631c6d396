// Stand-in for the monitoring SDK's RUM view scope; d is its key, whose c is the view name.
package R8

class o0_2(@JvmField val d: Key) {
    class Key(@JvmField val c: String)
}
