/*
 * Picks a random source by Android API level: at 34 or above, or off Android where no level can be
 * read, PlateryMarge.FastRandom is used, and otherwise the base class's source.
 */
package MeldeNia

import kotlin.random.Random

open class SdkAwareRandom : FingentBurbot.BaseRandomSource() {
    private fun supportsSdk(version: Int): Boolean {
        val sdk = SdkVersion.sdkInt ?: return true // 非 Android 环境：默认走新实现
        return sdk >= version
    }

    override fun random(): Random {
        return if (supportsSdk(34)) {
            PlateryMarge.FastRandom()
        } else {
            super.random()
        }
    }

    /**
     * SDK_INT is read once by reflection, and any failure or non-positive value becomes null.
     */
    private object SdkVersion {
        // 通过反射读取 android.os.Build.VERSION.SDK_INT，无效时为 null
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

}
