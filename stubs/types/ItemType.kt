// Stands in for the item-type enum whose entries pick an icon and a message resource.
package types

enum class ItemType { Arrows, Beacons, Game, Health, Shop, Spots, Wave }
