// Stand-in for a list section's options: how many items it shows.
package options

class ListOptions(val limit: Int)
