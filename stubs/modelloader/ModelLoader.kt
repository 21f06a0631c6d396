// Stands in for the image loader's model loader factories and the Uri and resource loaders they build.
package modelloader

import android.content.res.Resources
import android.net.Uri

interface ModelLoader

fun interface MultiModelLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}

interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader
}

interface LocalUriFetcherFactory {
    fun build(uri: Uri): com.bumptech.glide.load.data.e_2
}

class UriLoader(val factory: LocalUriFetcherFactory) : ModelLoader

class ResourceLoader(val resources: Resources, val uriLoader: ModelLoader) : ModelLoader
