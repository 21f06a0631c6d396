/*
 * Builds an item for a type key from the given parameters.
 */
package app.factories

import app.common.TypeKey
import app.factories.config.FactoryParams

fun interface ItemFactory {
    fun create(key: TypeKey, params: FactoryParams): Any?
}
