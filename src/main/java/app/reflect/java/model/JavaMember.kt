/*
 * A member of a Java class, by name.
 */
package app.reflect.java.model

class JavaMember(val name: String)
