// Shrunk name of merged static helpers: a wraps an error as a plugin's reply list [class, text, cause]; c is kotlinx.serialization's buildSerialDescriptor.
package je

import kotlinx.serialization.descriptors.SerialDescriptor

object c_2 {
    @JvmStatic
    fun a(error: Throwable): List<Any?> = listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}")
    @JvmStatic @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun c(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<SerialDescriptor>,
          builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit) =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
