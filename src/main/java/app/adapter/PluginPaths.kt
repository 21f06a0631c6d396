// Marks a product id with the provider classes that the plugin loader resolves for it.
package app.adapter

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PluginPaths(val paths: Array<String>)
