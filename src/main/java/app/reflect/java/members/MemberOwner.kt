/*
 * The Java class that owns the members a scope looks up.
 */
package app.reflect.java.members

class MemberOwner(val jClass: Class<*>)
