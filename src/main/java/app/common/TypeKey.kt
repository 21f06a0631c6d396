/*
 * The key a factory builds items for: the item's type.
 */
package app.common

data class TypeKey(val type: Class<*>)
