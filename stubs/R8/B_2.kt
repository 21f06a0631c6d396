// Stand-in for the monitoring SDK's RUM start-action event: a the action type, b its name.
package R8

class B_2(@JvmField val a: Any, @JvmField val b: String)
