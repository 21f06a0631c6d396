// Stands in for the paged content models: a page's state and start, and a view with its source.
package models

enum class PageStateValue {
    LOADING, LOADED, FAILED;
    companion object { @JvmStatic fun fromJson(value: String) = valueOf(value.uppercase()) }
}

data class PageState(val state: PageStateValue, val start: Long)

enum class ContainerSource {
    SERVER, CACHE;
    companion object { @JvmStatic fun fromJson(value: String) = valueOf(value.uppercase()) }
}

data class ContainerView(val type: String, val id: String?)

data class Container(val view: ContainerView, val source: ContainerSource)
