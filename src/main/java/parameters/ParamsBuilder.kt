/*
 * The parameters handed to a service factory of the service locator, in order.
 */
package parameters

class ParamsBuilder(vararg values: Any?) {
    val values: List<Any?> = values.toList()
}
