// Shrunk name of the image loader's data rewinder: e rewinds and returns the data, c cleans up.
package com.bumptech.glide.load.data

interface g_2 {
    fun e(): Any
    fun c()
}
