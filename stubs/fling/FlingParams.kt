// Stands in for the scroll library's fling calculator settings: friction and the density-scaled physical coefficient.
package fling

class FlingParams(val mode: Int) {
    var friction = 0f
    var physicalCoefficient = 0f
}
