// Stands in for the monitoring event model's view event source; a(json value) finds the entry.
package b9

enum class L3_2(val jsonValue: String) {
    ANDROID("android"), IOS("ios"), BROWSER("browser"), FLUTTER("flutter"), REACT_NATIVE("react-native"), ROKU("roku"), UNITY("unity");

    companion object {
        @JvmStatic fun a(value: String) = entries.firstOrNull { it.jsonValue == value } ?: error("Unknown source $value")
    }
}
