/*
 * Describes one chat role as read from a JSON response: Gson maps each snake_case key named in
 * SerializedName onto the matching Kotlin property, and nested classes carry grouped
 * question-answer data, an opening prologue, a single fallback exchange and an optional sd id
 * pair. Each class here implements Serializable, so a RoleItem and its nested objects can go
 * through Java serialization together.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can then build the object and keys absent from the JSON keep these empty values. Only sd
 * defaults to null, so callers must null-check it.
 */
data class RoleItem(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_type")
    var roleType: String = "",
    @SerializedName("role_system")
    var roleSystem: String = "",
    @SerializedName("questions")
    var questions: ArrayList<String> = ArrayList(),
    @SerializedName("qas")
    var qas: ArrayList<Qas> = ArrayList(),
    @SerializedName("prologue")
    var prologue: Prologue = Prologue(),
    @SerializedName("standby_animation")
    var standbyAnimation: String = "",
    @SerializedName("default_qa")
    var defaultQa: DefaultQa = DefaultQa(),
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("chat_button")
    var chatButton: String = "",
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = ArrayList(),
    @SerializedName("vip_role_avatars")
    var vipRoleAvatars: List<String> = ArrayList(),
    @SerializedName("role_animations")
    var roleAnimations: List<String> = ArrayList(),
    @SerializedName("vip_role_animations")
    var vipRoleAnimations: List<String> = ArrayList(),
    @SerializedName("interests")
    var interests: List<String> = ArrayList(),
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    @SerializedName("role_tags")
    var roleTags: List<String> = ArrayList(),
    @SerializedName("role_image")
    var roleImage: String = "",
    @SerializedName("role_icon")
    var roleIcon: String = "",
    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,
    @SerializedName("sd")
    var sd: SdData? = null,
    @SerializedName("role_video")
    var roleVideo: String = "",
    @SerializedName("role_description")//描述
    val roleDescription: String = "",
) : Serializable {

    // One group of question-answer pairs: qa_type labels the group, qa_type_icon gives its icon,
    // and the JSON key "qa" fills the qas list.
    data class Qas(
        @SerializedName("qa_type")
        val qaType: String = "",
        @SerializedName("role_id")
        var roleId: String = "",
        @SerializedName("qa_type_icon")
        val qaTypeIcon: String = "",
        @SerializedName("qa")
        var qas: ArrayList<Qa> = ArrayList()
    ) : Serializable

    // The question shown to the user sits beside a separate api_question string, and the answers
    // and their animations arrive as two parallel lists.
    data class Qa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("api_question")
        val apiQuestion: String = "",
        @SerializedName("answers_animations")
        val animations: ArrayList<String> = ArrayList(),
        @SerializedName("answers")
        val answers: ArrayList<String> = ArrayList()
    ) : Serializable

    data class Prologue(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("animation")
        val animation: String = ""
    ) : Serializable

    // Unlike Qa, the JSON key "answer" maps to a single string, and the animation comes from the
    // key "animation_animation".
    data class DefaultQa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("answer")
        val answers: String = "",
        @SerializedName("animation_animation")
        val animations: String = ""
    ) : Serializable

    // Holds the style_id and tag_id strings read from the role's "sd" key.
    data class SdData(
        @SerializedName("style_id")
        val styleId: String = "",
        @SerializedName("tag_id")
        val tagId: String = ""
    ) : Serializable
}
