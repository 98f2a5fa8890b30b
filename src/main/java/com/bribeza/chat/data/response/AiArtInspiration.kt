/*
 * Holds one AI art template's settings. Gson maps it from snake_case JSON keys, and it is
 * Parcelable so Android can pass it through a Parcel. The secondary constructor and writeToParcel
 * must stay in lockstep, because values are written and read by position, not by name. The name
 * field has no SerializedName, so Gson uses the key "name".
 */
package com.bribeza.chat.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AiArtInspiration(
    @SerializedName("convert_image")
    var convertImage: String = "",
    var name: String = "",
    @SerializedName("style_id")
    var styleId: String = "",
    @SerializedName("prompt")
    var prompt: String = "",
    @SerializedName("relation_style_id")
    var relationStyleId: String = "",
    @SerializedName("is_nsfw")
    var isNsfw: Int = 0,
    @SerializedName("steps")
    var steps: Int = 20,
    @SerializedName("cfg_scale")
    var cfgScale: Double = 7.0,//Prompt 系数
    @SerializedName("denoising_strength")
    var denoisingStrength: Double = 0.5,//重绘幅度
    @SerializedName("content_tag_id")
    var contentTagId: String = "",
    @SerializedName("is_vip_tpl")
    var isVipTpl: Int = 0,
    @SerializedName("reward_images")
    var rewardImages: List<String> = emptyList(),   //模版激励图像
    //缓存
    @SerializedName("is_cache")
    var isCache: Boolean = false,
    @SerializedName("is_reward")
    var isReward: Boolean = false,
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering one side alone
     * shifts every later value. A null string or list becomes empty, and any stored int other than
     * 0 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString() ?:"",
        parcel.readInt(),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Writes fourteen values in fixed positional order, with ints and doubles stored as
     * primitives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(convertImage)
        parcel.writeString(name)
        parcel.writeString(styleId)
        parcel.writeString(prompt)
        parcel.writeString(relationStyleId)
        parcel.writeInt(isNsfw)
        parcel.writeInt(steps)
        parcel.writeDouble(cfgScale)
        parcel.writeDouble(denoisingStrength)
        parcel.writeString(contentTagId)
        parcel.writeInt(isVipTpl)
        parcel.writeStringList(rewardImages)
        // Each Boolean is stored as 1 for true and 0 for false, which matches the != 0 check on
        // read.
        parcel.writeInt(if (isCache) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances. newArray returns an array
     * of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AiArtInspiration> {
        override fun createFromParcel(parcel: Parcel): AiArtInspiration {
            return AiArtInspiration(parcel)
        }

        override fun newArray(size: Int): Array<AiArtInspiration?> {
            return arrayOfNulls(size)
        }
    }
}
