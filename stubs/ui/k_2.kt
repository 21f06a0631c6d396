// Shrunk name of the Kotlin stdlib's file helpers (FilesKt): y is File.extension.
package ui

import java.io.File

object k_2 {
    @JvmStatic fun y(file: File) = file.extension
}
