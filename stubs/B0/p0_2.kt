// Stands in for foundation's LinksTextMeasurePolicy: a tells whether the links can be measured yet.
package B0

class p0_2(@JvmField val a: () -> Boolean)
