// Stands in for the Kotlin reflection internals' package fragment read from metadata, with its own class data finder.
package deserialization

import classdata.ClassDataFinder
import descriptors.PackageFragmentDescriptor

open class DeserializedPackageFragment(val classDataFinder: ClassDataFinder) : PackageFragmentDescriptor
