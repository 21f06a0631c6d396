// Stand-in for an entry screen's settings: the items it lists.
package config

class ScreenConfig(val items: List<String>)
