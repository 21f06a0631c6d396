// Stands in for Gson's shrunk reflection helper holder; the constructor text comes from Gson itself.
package gsonreflect

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object ReflectionSupport {
    /** The holder's static instance, made when the class initialises. */
    val helper: ReflectionSupport = this

    fun constructorToString(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)
}
