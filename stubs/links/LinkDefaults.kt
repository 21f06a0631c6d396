// Stands in for the link library's defaults: the base URI links resolve against.
package links

object LinkDefaults {
    const val BASE_URI = "app://links/"
}
