/*
 * Reflection at run time: the Java class of a class declaration (null when it is not loadable), a reflected class
 * with its Java class, class data named in errors, and the error reflection fails with.
 */
package app.reflect.runtime

import app.reflect.descriptors.ClassDeclaration

object ReflectionClasses {
    fun toJavaClass(declaration: ClassDeclaration): Class<*>? =
        try { Class.forName(declaration.className) } catch (e: ClassNotFoundException) { null }
}

class ReflectedClass(val jClass: Class<*>)

data class ClassData(val name: String)

class ReflectionError(message: String) : Error(message)
