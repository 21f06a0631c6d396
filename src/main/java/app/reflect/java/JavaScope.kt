/*
 * The members scope of a Java class: its context's components hold the storage of lazily computed members. A
 * MemberComputation finds a member of the owner's class by name: a method, else a field, else null.
 */
package app.reflect.java

import app.reflect.java.members.MemberOwner
import app.reflect.java.model.JavaMember

class JavaScope(val context: Context) {
    class Context(val components: Any)
}

class MemberComputation(val scope: JavaScope, val member: JavaMember, val owner: MemberOwner) : () -> java.lang.reflect.Member? {
    override fun invoke(): java.lang.reflect.Member? = owner.jClass.declaredMethods.firstOrNull { it.name == member.name }
        ?: owner.jClass.declaredFields.firstOrNull { it.name == member.name }
}
