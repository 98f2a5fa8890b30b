package DalsaFen

import NonstudiousnessUnaged.NewsmongerHydrophyton_2

import android.util.Base64

import com.blankj.utilcode.util.NodalityMajora_2

/**
 * Requests are encrypted and responses decrypted with the same key source, so both sides of one
 * exchange must use the same NodalityMajora_2 key.
 */
class YoloHttpClient : BaseHttpClient() {
    override fun token(): String =
        DalnoLio.VestibularUnimpressibleness_2.NonradicnessAnality().SproutfulHippopathology()

    /**
     * The response body arrives Base64 text, so it is decoded to raw bytes before decrypting.
     */
    override fun decrypt(iv: String, data: ByteArray): String? =
        SolnoRen.VestibularUnimpressibleness_2.AchlorhydriaBurgeon(NodalityMajora_2.VestibularUnimpressibleness(), iv, Base64.decode(data, Base64.DEFAULT))

    override fun encrypt(iv: String, data: String): ByteArray? =
        SolnoRen.VestibularUnimpressibleness_2.GersumOvereasily(NodalityMajora_2.VestibularUnimpressibleness(), iv, data)

    override fun VestibularUnimpressibleness(cls: Class<*>): String = NewsmongerHydrophyton_2.VestibularUnimpressibleness()
}
