package com.dratatra.ssqd.tools

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.io.File

/**
 * Turns a picked file's Uri (from ACTION_GET_CONTENT) into a path on disk that File can open.
 */
object RealPathUtils {

    /**
     * Resolves document Uris (external storage, downloads, media) and plain content or file Uris.
     * When the provider gives no readable path, the content is copied into the cache folder and
     * that copy's path is returned. Null when nothing can be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // Ids look like "primary:DCIM/a.jpg". Only the primary volume maps to a path
                    // here; other volumes fall through to the copy.
                    val split = docId.split(":")
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1) {
                        val file = File(Environment.getExternalStorageDirectory(), split[1])
                        if (file.canRead()) {
                            return file.path
                        }
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // Newer providers answer "raw:/path" ids, which are the path already.
                    if (docId.startsWith("raw:")) {
                        // "raw:/storage/emulated/0/Download/a.pdf" gives
                        // "/storage/emulated/0/Download/a.pdf".
                        return docId.substring(4)
                    }
                    // Only numeric ids can be looked up in public_downloads; any other id falls
                    // through to the copy.
                    docId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id
                        )
                        readablePath(queryData(context, contentUri, null, null))?.let { return it }
                    }
                }
                "com.android.providers.media.documents" -> {
                    // Ids look like "image:42": the prefix picks the media table and the number
                    // picks the row.
                    val split = docId.split(":")
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    // Other media types, or an id without a number, fall through to the copy.
                    if (contentUri != null && split.size > 1) {
                        readablePath(
                            queryData(context, contentUri, "_id=?", arrayOf(split[1]))
                        )?.let { return it }
                    }
                }
            }
            // Every document Uri that did not resolve to a readable path is copied. Null comes
            // back only when its content cannot be read.
            return copyToCache(context, uri)
        }
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri carries the path itself; it is not checked for readability.
            return uri.path
        }
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getRealPathFromURI(context, uri)
        }
        // Schemes other than file and content are not handled.
        return null
    }

    /**
     * Reads the media store's data column for a content Uri; when it is missing or unreadable the
     * content is copied into the cache folder instead.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        return readablePath(queryData(context, uri, null, null)) ?: copyToCache(context, uri)
    }

    @Suppress("DEPRECATION")
    private fun queryData(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = MediaStore.MediaColumns.DATA
        return try {
            context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(column)
                    // No row, or no data column, gives null.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        } catch (e: Exception) {
            // Providers without a data column throw here.
            null
        }
    }

    private fun readablePath(path: String?): String? {
        // A path the store lists but the app cannot read counts as none, which sends the caller on
        // to the copy.
        return if (!path.isNullOrEmpty() && File(path).canRead()) path else null
    }

    /**
     * Copies the content behind [uri] into the cache folder under its display name.
     */
    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        var name: String? = null
        try {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) {
                        name = cursor.getString(index)
                    }
                }
        } catch (e: Exception) {
            // No name: a made-up one below.
        }
        // File(...).name keeps only the last segment of the name. The fallback order is display
        // name, then the Uri's last segment, then "file".
        val fileName = File(name ?: uri.lastPathSegment ?: "file").name
        // The time prefix keeps two copies of the same name apart, e.g. 123_a.pdf and 456_a.pdf.
        val target = File(context.cacheDir, "${System.currentTimeMillis()}_$fileName")
        return try {
            // A provider that opens no stream gives null before any file is written.
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.path
        } catch (e: Exception) {
            // A partly written copy is deleted, so the cache never holds a truncated file.
            target.delete()
            null
        }
    }
}
