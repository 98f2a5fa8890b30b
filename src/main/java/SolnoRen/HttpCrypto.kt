/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, picking the key by a type
 * label. The labels "http_business" and "http_common" take raw bytes from HttpConfigManager's
 * configs, and any other label uses caller-supplied bytes. decodeKeyString packs the lowest bit of
 * each raw byte into hex digits and passes them to
 * SproutfulHippopathology_2.VestibularUnimpressibleness, and the bytes of that string become the
 * AES key. The public wrappers fix the label, and crypto failures are printed and returned as
 * null. It also reads asset bytes, parses a JSON config asset with Gson and makes random strings.
 */
package SolnoRen

import CygnusAdularia.SproutfulHippopathology_2

import DalnoLio.HttpConfigManager

import android.content.Context

import com.google.gson.Gson
import com.bribeza.networklibrary.common.model.HttpYoloConfigModel
import com.bribeza.networklibrary.common.model.HttpConfigModel
import com.bribeza.networklibrary.common.util.RandomStrings

import java.io.InputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object HttpCrypto {

    /**
     * Shared decryption path: the key comes from the label, and the IV is the UTF-8 bytes of the
     * iv string, so they must number 16 for AES. Any exception ends in null.
     */
    private fun decryptInternal(
        context: Context,
        type: String? = null,
        iv: String?,
        enData: ByteArray?,
        rawByteArray: ByteArray? = null
    ): String? {
        return try {
            val keyBytes = when (type) {
                "http_business" -> businessKey(context)
                "http_common" -> commonKey(context)
                else -> {
                    // For an unknown label the key can only come from rawByteArray, and returning
                    // here skips the cipher entirely.
                    if (rawByteArray == null) return null
                    keyFromRaw(context, rawByteArray)
                }
            } ?: return null

            val iv_spec = IvParameterSpec(iv?.toByteArray())
            val key_spec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, key_spec, iv_spec)
            // doFinal removes the PKCS5 padding, and a wrong key commonly fails here with a
            // padding error that the catch turns into null; the result is decoded as UTF-8.
            val deData = cipher.doFinal(enData)
            String(deData)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The AES key is the bytes of the decoded key string, not the raw configured bytes.
     */
    fun businessKey(context: Context): ByteArray? {
        return decodeKeyString(context, "http_business")
            ?.toByteArray()
    }

    /**
     * Mirrors decryptInternal for encryption, taking the plaintext as its UTF-8 bytes and
     * returning null after printing any failure.
     */
    private fun encryptInternal(
        context: Context,
        type: String? = null,
        iv: String?,
        strData: String,
        rawByteArray: ByteArray? = null
    ): ByteArray? {
        try {
            val keyBytes = when (type) {
                "http_business" -> businessKey(context)
                "http_common" -> commonKey(context)
                else -> {
                    if (rawByteArray == null) return null
                    keyFromRaw(context, rawByteArray)
                }
            } ?: return null

            val iv_spec = IvParameterSpec(iv?.toByteArray())
            val key_spec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv_spec)
            return cipher.doFinal(strData.toByteArray())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun commonKey(context: Context): ByteArray? {
        return decodeKeyString(context, "http_common")
            ?.toByteArray()
    }

    fun decryptCommon(context: Context, initVector: String?, encrypted: ByteArray): String? {
        return decryptInternal(context, "http_common", initVector, encrypted)
    }

    fun decryptBusiness(context: Context, initVector: String?, encrypted: ByteArray): String? {
        return decryptInternal(context, "http_business", initVector, encrypted)
    }

    fun encryptCommon(context: Context, initVector: String?, value: String): ByteArray? {
        return encryptInternal(context, "http_common", initVector, value)
    }

    fun encryptBusiness(context: Context, initVector: String?, value: String): ByteArray? {
        return encryptInternal(context, "http_business", initVector, value)
    }

    /**
     * Known labels read raw bytes from the config, and any other label uses rawByteArray; null
     * from either source returns null.
     */
    fun decodeKeyString(context: Context, type: String? = null, rawByteArray: ByteArray? = null): String? {
        val keyBytes: ByteArray = when (type) {
            "http_business" -> businessConfigKey(context)
            "http_common" -> commonKeyFromConfig(context)
            else -> rawByteArray
        } ?: return null

        // Every group of four bytes yields one hex digit made of their lowest bits
        val binString = StringBuilder()
        // Bytes beyond a multiple of four are ignored: 10 bytes give fixCount 8, hence two hex
        // digits.
        val fixCount = keyBytes.size - keyBytes.size % 4
        var i = 0
        while (i < fixCount) {
            val bin = String.format(
                "%s%s%s%s",
                (keyBytes[i + 0].toInt() and 0x01).toString(),
                (keyBytes[i + 1].toInt() and 0x01).toString(),
                (keyBytes[i + 2].toInt() and 0x01).toString(),
                (keyBytes[i + 3].toInt() and 0x01).toString()
            )
            // Example: bytes 3, 2, 5, 7 have low bits 1, 0, 1, 1, so "1011" parses to 11 and
            // appends "b".
            binString.append(bin.toInt(2).toString(16))
            i += 4
        }
        // Whatever this call returns, null included, is what businessKey, commonKey and keyFromRaw
        // turn into key bytes.
        return SproutfulHippopathology_2.VestibularUnimpressibleness(binString.toString())
    }

    fun keyFromRaw(context: Context, rawByteArray: ByteArray): ByteArray? {
        return decodeKeyString(context, null, rawByteArray)?.toByteArray()
    }

    /**
     * Sizes the buffer from available() and fills it with a single read.
     */
    fun readAssetBytes(context: Context, assertName: String): ByteArray {
        val in_s = context.resources.assets.open(assertName)
        val length = in_s.available()
        val buffer = ByteArray(length)
        in_s.read(buffer)
        in_s.close()
        return buffer
    }

    /**
     * The name defaults to http_yolo_config.json. An empty asset throws IllegalStateException, and
     * a missing one makes open throw.
     */
    fun loadYoloConfig(context: Context, assertName: String?): HttpYoloConfigModel {
        val aN = assertName ?: "http_yolo_config.json"

        val inputStream: InputStream = context.resources.assets.open(aN)
        val size = inputStream.available()
        if (size > 0) {
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            // The bytes are decoded as UTF-8 before Gson maps the JSON onto HttpYoloConfigModel.
            val json = String(buffer)
            return Gson().fromJson(json, HttpYoloConfigModel::class.java)
        }

        throw IllegalStateException("未配置 http_yolo_config.json")
    }

    fun randomKey(): String {
        // Sixteen characters give the 16 bytes an AES IV needs whenever each character encodes to
        // one byte.
        return RandomStrings.generate(16)
    }

    /**
     * A missing "http_common" entry gives null, which makes every common-key encrypt or decrypt
     * call return null.
     */
    private fun commonKeyFromConfig(context: Context): ByteArray? {
        val config = HttpConfigManager.allConfigs()["http_common"]
        return config?.keyBytes
    }

    /**
     * The same lookup as commonKeyFromConfig, for the "http_business" entry.
     */
    private fun businessConfigKey(context: Context): ByteArray? {
        val config = HttpConfigManager.allConfigs()["http_business"]
        return config?.keyBytes
    }
}
