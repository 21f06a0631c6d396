// Shrunk name of kotlinx.serialization's ContextDescriptor: a descriptor carrying the class it was made for.
package ak

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlin.reflect.KClass

fun b_2(original: SerialDescriptor, context: KClass<*>): SerialDescriptor = original.withContext(context)
