/*
 * Buffers OkHttp logging lines per exchange and writes each exchange as one block through the
 * default logger when its closing line arrives. Lines pass through log in order. The auth header
 * value is remembered, and an opening request line resets the buffer. Header and arrow lines are
 * copied as they are. Any other line goes through the subclass's decryptBody with the remembered
 * value. A body that decrypts is stored raw and then again as "decrypt->" text. The auth value is
 * shared across exchanges until a later header replaces it.
 */
package ObveVel

import NonstudiousnessUnaged.HttpLogLines

import android.text.TextUtils

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Log sink that buffers the lines of one exchange and tries to decrypt the body lines.
 */
abstract class DecryptingHttpLogger :HttpLoggingInterceptor.Logger{
    /**
     * Holds the last auth header value and stays empty until such a header has been logged.
     */
    private var authIv : String = ""
    /**
     * StringBuffer is synchronized, so appends from concurrent log calls do not corrupt it.
     */
    private var exchangeLog = StringBuffer()
    override fun log(message: String) {
        // When this check fails, nothing is buffered at all.
        if (!DalnoLio.HttpConfigManager.enabled){
            return
        }
        if(!TextUtils.isEmpty(message)){
            // A line without ": " splits into a single item, the whole message.
            val items = message.split(": ")
            // the auth header value is kept as the init vector for decrypting bodies
            if(message.lowercase().contains("X-Yolo-Auth".lowercase()))
                // Takes the last piece, so a value that itself contains ": " keeps only its tail.
                authIv = items[items.size - 1]
            // A new exchange starts here, so the buffer is cleared to stop lines mixing between
            // requests.
            if (HttpLogLines.opensExchange(message)){
                exchangeLog.setLength(0)
                // Each buffered block starts with a down-arrow line.
                exchangeLog.append("↓\n")
            }
            // Header and arrow lines are kept as they are, and only other lines are treated as
            // body.
            var ms = if(message.contains(": ") || message.contains("-->") || message.contains("<--")){
                message
            }else{
                // If decryption throws, the raw message is logged and nothing extra is appended.
                runCatching {
                    // toByteArray encodes as UTF-8, so decryptBody receives the body text as its
                    // UTF-8 bytes.
                    val decrypt = decryptBody(authIv,message.toByteArray())
                    exchangeLog.append(message)
                    // Makes sure the raw body ends with a newline before the decrypted text is
                    // appended.
                    if (exchangeLog.lastIndexOf("\n") != exchangeLog.length - 1) {
                        exchangeLog.append("\n")
                    }
                    "decrypt->$decrypt"
                }.getOrDefault(message)
            }
            // On a failed decrypt only the raw line is appended here; on success the raw body is
            // already in the buffer, so this adds the decrypted line after it.
            exchangeLog.append(ms).append("\n")
            // Only the closing line flushes the buffer; lines arriving after it are still appended
            // until the next opening line clears the buffer.
            if (HttpLogLines.closesExchange(message)){
                try {
                    // Removes the trailing newline; the catch guards an empty-index case.
                    exchangeLog.deleteCharAt(exchangeLog.lastIndexOf("\n"))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                // The built string is written out through the default logger.
                HttpLoggingInterceptor.Logger.DEFAULT.log(exchangeLog.toString())
            }
        }
    }
    /**
     * The first argument is the stored auth header value, which may still be empty.
     */
    abstract fun decryptBody(initVector: String, encrypted: ByteArray):String
}
