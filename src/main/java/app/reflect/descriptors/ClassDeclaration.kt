/*
 * A class declaration, by its binary class name.
 */
package app.reflect.descriptors

data class ClassDeclaration(val className: String)
