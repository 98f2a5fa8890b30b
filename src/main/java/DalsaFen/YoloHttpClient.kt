/*
 * Gives the base client its token from the business config and routes encryption through the
 * HttpCrypto business methods using the application context.
 */
package DalsaFen

import NonstudiousnessUnaged.NewsmongerHydrophyton_2

import android.util.Base64

import com.blankj.utilcode.util.Utils

class YoloHttpClient : BaseHttpClient() {
    override fun token(): String =
        DalnoLio.HttpConfigManager.businessConfig.headerXToken

    /**
     * Incoming bytes are Base64-decoded first, the reverse of the Base64 text the base class
     * sends.
     */
    override fun decrypt(iv: String, data: ByteArray): String? =
        SolnoRen.HttpCrypto.decryptBusiness(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))

    override fun encrypt(iv: String, data: String): ByteArray? =
        SolnoRen.HttpCrypto.encryptBusiness(Utils.getApp(), iv, data)

    /**
     * The cls argument is ignored.
     */
    override fun VestibularUnimpressibleness(cls: Class<*>): String = NewsmongerHydrophyton_2.VestibularUnimpressibleness()
}
