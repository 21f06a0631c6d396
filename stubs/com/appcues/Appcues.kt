// Stands in for the experience SDK's instance: b is its lazily made experience renderer.
package com.appcues

class Appcues(renderer: ExperienceRenderer) {
    val b: Lazy<ExperienceRenderer> = lazyOf(renderer)
}
