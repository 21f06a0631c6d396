/*
 * A reflected type: its constructor model names the declaration the type is built from.
 */
package app.reflect.types

class TypeModel(private val constructor: ConstructorModel) {
    fun constructorModel() = constructor

    class ConstructorModel(private val declaration: Any) {
        fun declaration() = declaration
    }
}
