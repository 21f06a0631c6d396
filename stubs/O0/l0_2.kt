// Stand-in for the Compose runtime's Pending (private to its file there): a the key infos of the groups a
// recomposition may reuse.
package O0

internal class l0_2(@JvmField val a: List<Q_2>)
