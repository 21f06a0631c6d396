/*
 * A monitored view and the key it is tracked under (its URL).
 */
package app.rum

class ViewScope(val key: ViewKey) {
    class ViewKey(val url: String, val name: String = url)
}
