// Shrunk name of the image loader's local Uri fetcher: resolver a, Uri b, data kind c (plain stand-in).
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class a_2(@JvmField val a: ContentResolver, @JvmField val b: Uri, @JvmField val c: Int) : e_2
