/*
 * The parameters a factory builds an item with, in order.
 */
package app.factories.config

class FactoryParams(vararg val values: Any?)
