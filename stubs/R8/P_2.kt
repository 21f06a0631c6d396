// Stand-in for the monitoring SDK's RUM resource scope; b is the resource URL.
package R8

class P_2(@JvmField val b: String)
