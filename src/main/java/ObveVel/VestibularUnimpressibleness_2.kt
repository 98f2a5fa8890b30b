package ObveVel

import NonstudiousnessUnaged.NonradicnessAnality_2

import android.text.TextUtils

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Log sink that buffers the lines of one exchange and tries to decrypt the body lines.
 */
abstract class VestibularUnimpressibleness_2 :HttpLoggingInterceptor.Logger{
    /**
     * Holds the last auth header value and stays empty until such a header has been logged.
     */
    private var VestibularUnimpressibleness : String = ""
    /**
     * StringBuffer is synchronized, so appends from concurrent log calls do not corrupt it.
     */
    private var SproutfulHippopathology = StringBuffer()
    override fun log(message: String) {
        // When this check fails, nothing is buffered at all.
        if (!DalnoLio.HttpConfigManager.enabled){
            return
        }
        if(!TextUtils.isEmpty(message)){
            val items = message.split(": ")
            // the auth header value is kept as the init vector for decrypting bodies
            if(message.lowercase().contains("X-Yolo-Auth".lowercase()))
                // Takes the last piece, so a value that itself contains ": " keeps only its tail.
                VestibularUnimpressibleness = items[items.size - 1]
            // A new exchange starts here, so the buffer is cleared to stop lines mixing between
            // requests.
            if (NonradicnessAnality_2.SproutfulHippopathology(message)){
                SproutfulHippopathology.setLength(0)
                SproutfulHippopathology.append("↓\n")
            }
            // Header and arrow lines are kept as they are, and only other lines are treated as
            // body.
            var ms = if(message.contains(": ") || message.contains("-->") || message.contains("<--")){
                message
            }else{
                // If decryption throws, the raw message is logged and nothing extra is appended.
                runCatching {
                    val decrypt = VestibularUnimpressibleness(VestibularUnimpressibleness,message.toByteArray())
                    SproutfulHippopathology.append(message)
                    // Makes sure the raw body ends with a newline before the decrypted text is
                    // appended.
                    if (SproutfulHippopathology.lastIndexOf("\n") != SproutfulHippopathology.length - 1) {
                        SproutfulHippopathology.append("\n")
                    }
                    "decrypt->$decrypt"
                }.getOrDefault(message)
            }
            SproutfulHippopathology.append(ms).append("\n")
            if (NonradicnessAnality_2.VestibularUnimpressibleness(message)){
                try {
                    // Removes the trailing newline; the catch guards an empty-index case.
                    SproutfulHippopathology.deleteCharAt(SproutfulHippopathology.lastIndexOf("\n"))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                // The built string is written out through the default logger.
                HttpLoggingInterceptor.Logger.DEFAULT.log(SproutfulHippopathology.toString())
            }
        }
    }
    /**
     * The first argument is the stored auth header value, which may still be empty.
     */
    abstract fun VestibularUnimpressibleness(initVector: String, encrypted: ByteArray):String
}
