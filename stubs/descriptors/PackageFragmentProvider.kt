// Stands in for the Kotlin reflection internals' package fragments and the provider that lists them per package.
package descriptors

import names.FqName

interface PackageFragmentDescriptor

fun interface PackageFragmentProvider {
    fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor>
}

object PackageFragmentProviders {
    @JvmStatic
    fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): List<PackageFragmentDescriptor> =
        ArrayList(provider.getPackageFragments(fqName))
}
