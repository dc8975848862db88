/*
 * Small helpers that save bitmaps as JPEG, read a stream to text, and write, check or delete files
 * by path.
 */
package com.software.camscanner.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtil {

    /**
     * Writes the bitmap as a JPEG, creating or overwriting the file.
     */
    fun saveFile(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use {
            // 100 is the highest JPEG quality; use closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    fun saveBitmap(path: String, bitmap: Bitmap) {
        saveFile(bitmap, File(path))
    }

    fun getContent(input: InputStream): String {
        // Decodes as UTF-8 and closes the stream afterwards.
        return input.bufferedReader().use { it.readText() }
    }

    fun fileIsExist(path: String?): Boolean {
        return path != null && File(path).exists()
    }

    /**
     * dirPath must end with a separator; returns the full path of the written file.
     */
    fun writeTxtToFile(content: String?, dirPath: String, fileName: String): String {
        val path = dirPath + fileName
        File(path).writeText(content ?: "")
        return path
    }

    fun deleteFile(path: String?) {
        // delete's result is dropped, so a missing file passes silently.
        path?.let { File(it).delete() }
    }
}
