// Shrunk name of a descriptor-builder lambda: kind 1 gives an object serializer's descriptor its annotations.
package Yj

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class e_2(@JvmField val a: KSerializer<*>, @JvmField val b: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        require(b == 1) { "kind $b" }
        builder.annotations = a.descriptor.annotations
    }
}
