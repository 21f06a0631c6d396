// Shrunk name of the image loader's local Uri fetcher factory: v builds a fetcher for a Uri.
package t7

fun interface B_2 {
    fun v(uri: android.net.Uri): com.bumptech.glide.load.data.e_2
}
