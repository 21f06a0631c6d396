// Shrunk name of a multi-kind one-argument lambda: kind 11 runs W6.D_2's work; kind 22 builds the polymorphic
// serializer's descriptor (type and value elements, the serializer's annotations).
package O1

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class p_2(@JvmField val a: Any?, @JvmField val b: Int) : (Any?) -> Unit {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(p: Any?) = when (b) {
        11 -> (a as W6.D_2).a()
        22 -> with(p as ClassSerialDescriptorBuilder) {
            val serializer = a as PolymorphicSerializer<*>
            element("type", String.serializer().descriptor)
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            annotations = serializer.descriptor.annotations
        }
        else -> throw IllegalArgumentException("kind $b")
    }
}
