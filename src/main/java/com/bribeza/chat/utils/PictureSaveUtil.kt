/*
 * Downloads an image by URL through Glide's download cache on the IO dispatcher, re-encodes it as
 * a full-quality PNG and writes it to the shared pictures location. saveImageToGallery drives the
 * flow: downloadFile yields the cached file, buildFileName makes a timestamped name, and createUri
 * picks the target. On Android 10 and above that target is a new MediaStore row; below it, it is a
 * plain file URI under the external Pictures folder. After writing, a media-scanner broadcast is
 * sent for that URI, and any exception along the way is caught and printed while the suspend call
 * returns normally.
 */
package com.bribeza.chat.utils

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateFormat
import android.webkit.MimeTypeMap

import com.bumptech.glide.Glide
import com.bribeza.base.app.BaseApplication

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PictureSaveUtil {
    suspend fun saveImageToGallery(url: String) {
        withContext(Dispatchers.IO) {
            try {
                // If the file cannot be decoded, decodeFile returns null and the following copy
                // call throws, which the catch below absorbs.
                val filePath = downloadFile(url).path
                val fileName = buildFileName("IMAGE", "png")
                // 将图片从缓存中复制到公共文件夹中
                val bitmap = BitmapFactory.decodeFile(filePath)
                    .copy(Bitmap.Config.ARGB_8888, true)
                val application = BaseApplication.appContext
                val contentValues = createUri("png", fileName)
                // openOutputStream can return null; the !! then throws and the whole save ends in
                // the catch block.
                val outputStream = application.contentResolver.openOutputStream(contentValues)!!
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // The same URI is passed to the media scanner, so a content URI on Android 10+ and
                // a file URI below it are both broadcast.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentValues)
                application.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Formats the current time with kk as the 1-24 hour, so prefix IMAGE and type png give
     * <yyyyMMdd>_<kkmmss>_IMAGE_QR.png.
     */
    private fun buildFileName(prefix: String, type: String): String {
        val now = DateFormat.format(
            "yyyyMMdd_kkmmss",
            Date()
        ).toString()
        return String.format("%s_%s_QR.%s", now, prefix, type)
    }

    /**
     * When fileName is null, the current time in milliseconds becomes the name.
     */
    private fun createUri(type: String, fileName: String?): Uri {
        val contentValues: Uri
        val name = fileName ?: System.currentTimeMillis().toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // android10及以上版本（用于将文件存储到相册的ExternalStorage公共位置）
            var collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)

            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            val mimeType = getMimeType(type)
            if (!TextUtils.isEmpty(mimeType)) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // With the png extension passed by saveImageToGallery, the MIME type is image/png,
                // so this branch is not taken there.
                if (mimeType!!.startsWith("video")) {
                    // 视频类型存到电影目录(DIRECTORY_MOVIES)
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
            }
            // insert returns null when the row cannot be created; the !! then throws into the
            // caller's catch.
            contentValues = BaseApplication.appContext.contentResolver
                ?.insert(collection, values)!!
        }
        //android10以下
        else {
            val fileDirStr =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
            val fileDir = File(fileDirStr)
            if (!fileDir.exists()) {
                // mkdir creates only the final directory level and its result is not checked.
                fileDir.mkdir()
            }
            // The extension is appended only when type is non-empty, so name a with type png
            // becomes a.png.
            val newFilePath = if (type.length > 0) "$name.$type" else name
            val file = File(fileDir, newFilePath)
            contentValues = Uri.fromFile(file)
        }
        return contentValues
    }

    /**
     * 根据拓展名设置文件格式
     *
     * @param ext 文件拓展名
     */
    private fun getMimeType(ext: String): String? {
        return if (!TextUtils.isEmpty(ext)) {
            // Lowercasing lets an extension such as PNG match the lookup table.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
        } else null
    }

    /**
     * 下载文件
     */
    private suspend fun downloadFile(url: String) = withContext(Dispatchers.IO) {
        // submit().get() blocks this IO thread until Glide has the file in its cache, and download
        // errors surface as exceptions from get.
        Glide.with(BaseApplication.appContext)
            .downloadOnly()
            .load(url)
            .submit().get()
    }


}
