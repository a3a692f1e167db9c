/*
 * Writes a bitmap as a maximum-quality JPEG into the shared pictures album and reports where it
 * landed. From API 29 it goes through MediaStore with a pending entry that is removed if writing
 * fails and published after; below that it writes the file itself and asks the media scanner to
 * index it. Thrown and returned failures alike end as null.
 */
package cn.torrivex.id_photo.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object BitmapUtil {

    /** Folder under the device's pictures where saved photos go. */
    private const val ALBUM = "IdPhoto"

    /**
     * Saves [bitmap] as "[name].jpg" into the device's pictures, Pictures/IdPhoto, so the gallery
     * shows it. Returns the content URI string on API 29 and up, the file path below that, or null
     * when anything fails.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String): String? {
        // Below API 29 an existing file of this name is overwritten, because outputStream
        // truncates it.
        val fileName = "$name.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + ALBUM
                    )
                    // Hidden from other apps until the bytes are written.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // A null row ends the whole function with null through the elvis return.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return null
                // A null stream counts as not written; use closes the stream even if compress
                // throws.
                val written = resolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: false
                if (!written) {
                    resolver.delete(uri, null, null)
                    return null
                }
                // Clearing first makes the update carry only IS_PENDING = 0, which makes the image
                // visible.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                uri.toString()
            } else {
                // Below API 29 the file goes straight into the public Pictures directory (needs
                // WRITE_EXTERNAL_STORAGE) and the media scanner adds it to the gallery.
                @Suppress("DEPRECATION")
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    ALBUM
                )
                // If the folder is missing and mkdirs fails, there is nowhere to write.
                if (!dir.exists() && !dir.mkdirs()) return null
                val file = File(dir, fileName)
                val written = file.outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                if (!written) {
                    file.delete()
                    return null
                }
                // Scanning runs in the background with no callback, so the path is returned before
                // the gallery lists the file.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null
                )
                file.absolutePath
            }
        } catch (e: Exception) {
            // IOException, SecurityException (permission missing) and the like all mean "not saved".
            e.printStackTrace()
            null
        }
    }
}
