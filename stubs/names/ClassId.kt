// Stands in for the Kotlin reflection internals' names: a package name and a class id within it.
package names

data class FqName(val name: String)

data class ClassId(val packageFqName: FqName, val relativeClassName: String)
