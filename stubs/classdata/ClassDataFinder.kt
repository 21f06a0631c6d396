// Stands in for the Kotlin reflection internals' class data and the finder that looks it up by class id.
package classdata

import names.ClassId

class ClassData

fun interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}
