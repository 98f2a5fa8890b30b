/*
 * Reads a named asset file line by line into one string. On any failure it prints the stack trace
 * and returns an empty string.
 */
package PriviVo

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun readAssetText(context: Context, jsonFile: String): String {
    var inputStream: InputStream? = null
    var reader: BufferedReader? = null
    return try {
        val sb = StringBuilder()
        inputStream = context.getAssets().open(jsonFile)
        reader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            sb.append(line)
        }
        sb.toString()
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    } finally {
        // Both streams are closed whatever happened, and a close error is only printed.
        try {
            inputStream?.close()
            reader?.close()
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
    }
}
