// Shrunk name of the image loader's data fetcher; no member is called.
package com.bumptech.glide.load.data

interface e_2
