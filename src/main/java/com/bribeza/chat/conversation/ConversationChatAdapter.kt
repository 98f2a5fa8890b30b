/*
 * Turns a list of ChatMessageInfo into RecyclerView rows, one row layout per message kind.
 * getItemViewType maps each item's `from` string to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder dispatches on the holder class to a bind method.
 * ChatDiffCallback matches items by uuid and builds a Bundle of the changed fields; the payload
 * overload copies those fields back into the item and rebinds only text rows, while every other
 * row gets a full rebind. Click and long-press actions go to lambda fields that the setters
 * replace, and photo and video rows load bitmaps through Glide into a per-holder target. That
 * target is cleared again on the next bind of the same holder.
 */
package com.bribeza.chat.conversation

import message.isDone

import TallaRex.ItemChatServerAiArtGuideBinding
import TallaRex.ItemRoleDescriptionBinding
import TallaRex.ItemChatWaitBinding
import TallaRex.ItemChatNewConversationBinding
import TallaRex.ItemChatServerPhotoBinding
import databinding.RetryBinding
import TallaRex.ItemChatServerAiArtBinding
import TallaRex.ItemConversationUserMessageBinding
import databinding.TextMessageBinding
import TallaRex.ChatUserAiArtBinding
import databinding.VideoMessageBinding


import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bribeza.chat.R
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.utils.ThemeUtils
import com.bribeza.chat.utils.setOutlineRadius

import java.util.regex.Pattern

/**
 * 对话聊天消息适配器
 */
class ConversationChatAdapter(
    private val isDark: Boolean = false
) : ListAdapter<ChatMessageInfo, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * View type ids returned by getItemViewType. Each value needs its own branch in
     * onCreateViewHolder; any id without a branch falls back to a ServerTextHolder.
     */
    companion object {
        private const val VIEW_TYPE_SERVER_TEXT = 1
        private const val VIEW_TYPE_TEXT = 2
        private const val VIEW_TYPE_LOADING = 3
        private const val VIEW_TYPE_NEW_CONVERSATION = 4
        private const val VIEW_TYPE_PHOTO = 5
        private const val VIEW_TYPE_RETRY_RESPONSE = 6
        private const val VIEW_TYPE_VIDEO = 7
        private const val VIEW_TYPE_USER_AI_ART = 8
        private const val VIEW_TYPE_SERVER_AI_ART = 9
        private const val VIEW_TYPE_AI_ART_GUIDE = 10
        private const val VIEW_TYPE_INTRO = 11
    }

    /**
     * Non-null callbacks default to no-op lambdas, so bind code can call them without null checks.
     * Click lambdas read these fields when the click happens, so a listener set after a row was
     * bound still takes effect.
     */
    private var onResend: (ChatMessageInfo) -> Unit = {}
    private var onRetry: (ChatMessageInfo) -> Unit = {}
    private var onEdit: (ChatMessageInfo) -> Unit = {}
    private var onCopy: (ChatMessageInfo) -> Unit = {}
    private var onPhotoClick: (ChatMessageInfo) -> Unit = {}
    private var onVideoClick: (ChatMessageInfo) -> Unit = {}
    private var onGuideUrlClick: (String) -> Unit = {}
    private var onPhotoCountEnd: () -> Unit = {}
    private var onVideoCountEnd: () -> Unit = {}
    private var onUserResend: (ChatMessageInfo) -> Unit = {}
    /**
     * Nullable callbacks are called with ?.invoke, so a click does nothing until a listener is
     * set.
     */
    private var onPhotoUrlClick: ((String) -> Unit)? = null
    private var onUrlClick: ((String) -> Unit)? = null
    /**
     * Replaces the handler that failed AI art rows (resend button) and failed text rows (ivFail)
     * call with the tapped item.
     */
    fun setOnResendListener(listener: (ChatMessageInfo) -> Unit) {
        onResend = listener
    }

    /**
     * Passing null turns the photo-url callback off again.
     */
    fun setOnPhotoUrlClickListener(function: ((url: String) -> Unit)?) {
        onPhotoUrlClick = function
    }

    /**
     * Used by server AI art rows: a tap on the finished picture or on download passes item.url
     * here; null turns it off.
     */
    fun setOnUrlClickListener(function: ((url: String) -> Unit)?) {
        onUrlClick = function
    }

    /**
     * Stores the handler that the guide row's goTry button calls; null makes the button do
     * nothing.
     */
    fun setOnHeaderClickListener(function: (() -> Unit)?) {
        onHeaderClick = function
    }

    /**
     * Photo rows call this with their item when tapped, unless the item state is "expire".
     */
    fun setOnPhotoClickListener(listener: (ChatMessageInfo) -> Unit) {
        onPhotoClick = listener
    }

    /**
     * The guide row calls this with its item.url when its picture is tapped.
     */
    fun setOnGuideUrlClickListener(listener: (String) -> Unit) {
        onGuideUrlClick = listener
    }

    
    /**
     * Matches a two-character opener from * and _ (for example "**" or "__") and requires the same
     * pair to close it. The lazy .*? stops at the first closing pair, and . does not cross line
     * breaks. In "a **b** c" it matches "**b**" from index 2 to 7.
     */
    private var boldPattern = Pattern.compile("([\\*_]{2})(.*?)\\1", Pattern.MULTILINE)
    /**
     * Italic needs an opener not preceded by * or _, at least one character that is neither *, nor
     * _, and the same single marker to close. In "**b**" it finds nothing: index 0 is followed by
     * another *, index 1 is preceded by *, and index 3 is again followed by *. This keeps bold
     * pairs from also turning italic.
     */
    private var italicPattern = Pattern.compile("(?<![\\*_])(\\*|_)([^\\*_]+?)\\1", Pattern.MULTILINE)
    

    /**
     * Read only by the guide row's goTry button.
     */
    private var onHeaderClick: (() -> Unit)? = null

    /**
     * ViewHolder：用户AI绘画消息（prompt/ratio）
     */
    class UserAiArtHolder(val binding: ChatUserAiArtBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 绑定用户AI绘画消息
     */
    private fun bindUserAiArt(binding: UserAiArtHolder, info: ChatMessageInfo) {
        /**
         * first() needs at least one message item; an empty list throws here, because nothing in
         * this method catches it.
         */
        val context = binding.binding.root.context
        val item = info.messageItems.first()

        /**
         * The same color and bold span objects go on both the prompt line and the ratio line
         * below.
         */
        val spanColor = ForegroundColorSpan(context.resources.getColor(R.color.white))
        val bold = StyleSpan(Typeface.BOLD)

        /**
         * The line is built as prefix, space, content, so indexOf normally returns 0 and only the
         * label gets styled. With a 7-character prefix, the span covers 0 to 7 and the content
         * starts at 8. The -1 check skips styling if the prefix cannot be found.
         */
        val prefix1 = context.getString(R.string.prompt_value)
        val text1 = "$prefix1 ${item.content}"
        val ss1 = SpannableString(text1).apply {
            val startIndex = text1.indexOf(prefix1)
            if (startIndex != -1) {
                setSpan(spanColor, startIndex, startIndex + prefix1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(bold, startIndex, startIndex + prefix1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        binding.binding.prompt.text = ss1

        /**
         * Same styling for the ratio line: the label is colored and bold, the ratio value stays
         * plain.
         */
        val prefix2 = context.getString(R.string.aspect_ratio_value)
        val text2 = "$prefix2 ${item.ratio}"
        val ss2 = SpannableString(text2).apply {
            val startIndex = text2.indexOf(prefix2)
            if (startIndex != -1) {
                setSpan(spanColor, startIndex, startIndex + prefix2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(bold, startIndex, startIndex + prefix2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        binding.binding.ratio.text = ss2
    }

    class AiArtGuideHolder(val binding: ItemChatServerAiArtGuideBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Guide row: shows a sample picture from item.url next to a fixed prompt and a 1:1 ratio. The
     * item's own content is not used here.
     */
    private fun bindAiArtGuide(binding: AiArtGuideHolder, info: ChatMessageInfo) {
        val context = binding.binding.root.context
        /**
         * first() throws if messageItems is empty.
         */
        val item = info.messageItems.first()
        Glide.with(binding.itemView)
            .load(item.url)
            .into(binding.binding.picture)
        val bold = StyleSpan(Typeface.BOLD)
        val prefix1 = context.getString(R.string.prompt_value)
        /**
         * Fixed sample prompt text. Only the prefix is made bold; unlike the user art row, no
         * color span is added.
         */
        val text1 = "$prefix1 1girl, 20 years old, with black hair, smile, delicate and beautiful, thin waist,  indoors"
        val ss1 = SpannableString(text1).apply {
            val startIndex = text1.indexOf(prefix1)
            if (startIndex != -1) {
                setSpan(bold, startIndex, startIndex + prefix1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        binding.binding.prompt.text = ss1
        val prefix2 = context.getString(R.string.aspect_ratio_value)
        val text2 = "$prefix2 1:1"
        val ss2 = SpannableString(text2).apply {
            val startIndex = text2.indexOf(prefix2)
            if (startIndex != -1) {
                setSpan(bold, startIndex, startIndex + prefix2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        /**
         * The lambda captures item.url from this bind, so a tap reports the URL of the item last
         * bound to the holder.
         */
        binding.binding.picture.setOnClickListener {
            onGuideUrlClick(item.url)
        }
        binding.binding.ratio.text = ss2
        /**
         * Calls onHeaderClick, which stays null until setOnHeaderClickListener supplies a handler.
         */
        binding.binding.goTry.setOnClickListener {
            onHeaderClick?.invoke()
        }
    }

    /**
     * Tells ListAdapter which rows are the same message and, when a row changed, which fields
     * changed, so a text row can be refreshed without a full rebind.
     */
    class ChatDiffCallback : DiffUtil.ItemCallback<ChatMessageInfo>() {
        /**
         * 判断两个对象（Item）是否代表同一个数据
         * @param oldItem 旧数据（队列里的原始数据）
         * @param newItem 新数据（要更新进去的数据）
         * @return true: 是同一个数据 | false: 是新增/删除的数据
         */
        override fun areItemsTheSame(oldItem: ChatMessageInfo, newItem: ChatMessageInfo): Boolean {
            // 核心：只判断是不是“同一个消息”，不判断内容
            return oldItem.uuid == newItem.uuid
        }
        /**
         * 判断两个相同数据的内容，有没有发生变化
         * @param oldItem 旧数据
         * @param newItem 新数据
         * @return true: 内容没变 | false: 内容变了，要局部刷新
         */
        override fun areContentsTheSame(oldItem: ChatMessageInfo, newItem: ChatMessageInfo): Boolean {
            // When the new item has message items, a different count or a different first content
            // ends the check early. When the new list is empty, only the full equality below
            // decides.
            if (newItem.messageItems.isNotEmpty()) {
                //消息不为空时 比较消息数量和第一条内容
                if (oldItem.messageItems.size != newItem.messageItems.size) {
                    // A count change also returns false, but getChangePayload does not record
                    // count, so such an update can yield a null payload and a full rebind.
                    return false
                }
                if (oldItem.messageItems[0].content != newItem.messageItems[0].content) {
                    return false
                }
            }
            
            // 比较整个对象以及消息列表
            return oldItem == newItem &&
                    oldItem.messageItems.size == newItem.messageItems.size &&
                    oldItem.messageItems == newItem.messageItems
        }

        /**
         * 获取“最小刷新载荷”（局部刷新的关键！）
         * 作用：只刷新变化的字段
         * @return 返回Bundle存变化的字段，null则刷新整个Item
         */
        override fun getChangePayload(oldItem: ChatMessageInfo, newItem: ChatMessageInfo): Any? {
            // DiffUtil calls this only for items that are the same but whose contents differ. Each
            // changed tracked field is stored under its own key. For example, state going from
            // "loading" to "success" gives a Bundle holding only state=success.
            val bundle = Bundle()

            // First-item content is compared only when both lists are non-empty, because index 0
            // would throw on an empty list.
            if (oldItem.messageItems.isNotEmpty() && newItem.messageItems.isNotEmpty()) {
                if (oldItem.messageItems[0].content != newItem.messageItems[0].content) {
                    bundle.putString("content", newItem.messageItems[0].content)
                }
            }
            // 2. 状态变了：只更新状态
            if (oldItem.state != newItem.state) {
                bundle.putString("state", newItem.state)
            }
            // 3. 来源变了
            if (oldItem.from != newItem.from) {
                bundle.putString("from", newItem.from)
            }
            if (oldItem.answerOfInput != newItem.answerOfInput) {
                bundle.putString("answerOfInput", newItem.answerOfInput)
            }
            if (oldItem.extra != newItem.extra) {
                bundle.putString("extra", newItem.extra)
            }
            // An empty Bundle becomes null, which makes the payload overload take the full-bind
            // path. This happens, for example, when only messageItems[1] changed.
            return if (bundle.isEmpty) null else bundle
        }
    }

    /**
     * "preset" and "server" use the TextHolder layout, while "user" and any unknown or new `from`
     * value use the ServerTextHolder layout. The other strings map one to one onto their view
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        val info: ChatMessageInfo = getItem(position)
        val from = info.from
        return when (from) {
            "preset" -> VIEW_TYPE_TEXT
            "server" -> VIEW_TYPE_TEXT
            "user" -> VIEW_TYPE_SERVER_TEXT
            "wait" -> VIEW_TYPE_LOADING
            "new_conversation" -> VIEW_TYPE_NEW_CONVERSATION
            "photo" -> VIEW_TYPE_PHOTO
            "video" -> VIEW_TYPE_VIDEO
            "retry_response" -> VIEW_TYPE_RETRY_RESPONSE
            "user_ai_art" -> VIEW_TYPE_USER_AI_ART
            "server_ai_art" -> VIEW_TYPE_SERVER_AI_ART
            "server_ai_art_guide" -> VIEW_TYPE_AI_ART_GUIDE
            "role_description" -> VIEW_TYPE_INTRO
            else -> VIEW_TYPE_SERVER_TEXT
        }
    }

    /**
     * Full bind, dispatched on the holder class. LoadingHolder and NewConversationHolder have no
     * branch, so their rows show only what the layout and the holder's init set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info: ChatMessageInfo = getItem(position)
        when (holder) {
            is IntroHolder -> bindIntro(holder, info)
            is ServerTextHolder -> bindServerText(holder, info)
            is TextHolder -> bindText(holder, info)
            is PhotoHolder -> bindPhoto(holder, info)
            is VideoHolder -> bindVideo(holder, info)
            is RetryHolder -> bindRetry(holder, info)
            is UserAiArtHolder -> bindUserAiArt(holder, info)
            is ServerAiArtHolder -> bindServerAiArt(holder, info)
            is AiArtGuideHolder -> bindAiArtGuide(holder, info)
        }
    }

    /**
     * 创建 ViewHolder：根据 viewType 返回对应布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToParent false, because RecyclerView attaches the
        // row itself. The adapter's isDark flag is passed only to NewConversationHolder.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SERVER_TEXT -> ServerTextHolder(ItemConversationUserMessageBinding.inflate(inflater, parent, false))
            VIEW_TYPE_TEXT -> TextHolder(TextMessageBinding.inflate(inflater, parent, false))
            VIEW_TYPE_LOADING -> LoadingHolder(ItemChatWaitBinding.inflate(inflater, parent, false))
            VIEW_TYPE_NEW_CONVERSATION -> NewConversationHolder(
                ItemChatNewConversationBinding.inflate(inflater, parent, false),
                isDark
            )
            VIEW_TYPE_PHOTO -> PhotoHolder(ItemChatServerPhotoBinding.inflate(inflater, parent, false))
            VIEW_TYPE_VIDEO -> VideoHolder(VideoMessageBinding.inflate(inflater, parent, false))
            VIEW_TYPE_RETRY_RESPONSE -> RetryHolder(RetryBinding.inflate(inflater, parent, false))
            VIEW_TYPE_USER_AI_ART -> UserAiArtHolder(ChatUserAiArtBinding.inflate(inflater, parent, false))
            VIEW_TYPE_SERVER_AI_ART -> ServerAiArtHolder(ItemChatServerAiArtBinding.inflate(inflater, parent, false))
            VIEW_TYPE_AI_ART_GUIDE -> AiArtGuideHolder(ItemChatServerAiArtGuideBinding.inflate(inflater, parent, false))
            VIEW_TYPE_INTRO -> IntroHolder(ItemRoleDescriptionBinding.inflate(inflater, parent, false))
            else -> ServerTextHolder(ItemConversationUserMessageBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * 重写带 payloads 的绑定方法（局部刷新的核心入口）
     * @param holder 要刷新的ViewHolder
     * @param position 刷新的Item位置
     * @param payloads 载荷列表（就是getChangePayload返回的Bundle）
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // 1. 没有载荷 → 走默认的全量刷新（兜底）
        if (payloads.isEmpty()) {
            // An empty payload list goes to RecyclerView.Adapter's default, which calls the
            // two-argument onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // 2. 有载荷 → 只刷新变化的部分（局部刷新）
        val info = getItem(position)
        // Only TextHolder rows use the partial path; every other holder gets a full bind through
        // super.
        if (holder is TextHolder) {
            // 解析载荷
            val changePayload = payloads.first() as Bundle
            val keys = changePayload.keySet()
            for (key in keys) {
                if (key == "content") {
                    // Writes the new value into the item object that getItem returned, so the
                    // list's own instance now holds it. getString falls back to the current value
                    // when the stored value is null.
                    info.messageItems[0].content =
                        changePayload.getString(key, info.messageItems[0].content)
                }
                // The state copied here decides the text color and the fail icon in bindText.
                if (key == "state") {
                    info.state = changePayload.getString(key, info.state)
                }
                if (key == "from") {
                    info.from = changePayload.getString(key, info.from)
                }
                if (key == "answerOfInput") {
                    info.answerOfInput = changePayload.getString(key, info.answerOfInput)
                }
                if (key == "extra") {
                    info.extra = changePayload.getString(key, info.extra)
                }
            }
            // The whole text row is redrawn from the updated item, including state colors and
            // styled text. The payload only limits which fields are copied first.
            bindText(holder, info)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * ViewHolder：角色简介（Intro）
     */
    class IntroHolder(val binding: ItemRoleDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not on every bind. The blur view's outline gets a 12dp radius, and
         * both the card and the text are capped at 75% of the screen width; a 1080px screen gives
         * 810px.
         */
        init {
            binding.blurView.setOutlineRadius(SizeUtils.dp2px(12f))
            val layoutParams = binding.blurView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()

            // 设置最大宽度约束
            val textParams = binding.tvRoleDesc.layoutParams as ConstraintLayout.LayoutParams
            textParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }

    }

    /**
     * Builds "Intro. " followed by the first item's content, then styles characters 0 to 6
     * ("Intro.") bold and opaque white.
     */
    private fun bindIntro(binding: IntroHolder, info: ChatMessageInfo) {
        // Any throw, such as an empty messageItems list, is swallowed, and the TextView keeps
        // whatever text it had before.
        try {
            val text = "Intro. ${info.messageItems[0].content}"
            val spannable = SpannableStringBuilder(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(0xFFFFFFFF.toInt()), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.binding.tvRoleDesc.text = spannable
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * ViewHolder：文本消息（带重发按钮）
     */
    class ServerTextHolder(val binding: ItemConversationUserMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Caps the message bubble at 75% of the screen width once, when the holder is created.
         */
        init {
            // 设置最大宽度约束
            val params = binding.tvServerMessage.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }
    }

    /**
     * 绑定文本消息（user 及默认类型）
     */
    private fun bindServerText(binding: ServerTextHolder, info: ChatMessageInfo) {
        // Index 0 must exist; an empty messageItems list throws here.
        val message = info.messageItems[0].content
        
        // 使用通用方法处理加粗和斜体文字
        binding.binding.tvServerMessage.setStyledText(message, Color.parseColor("#80FFFFFF"))

        // Set on every bind, because a recycled holder may still show the button from a failed
        // item.
        binding.binding.resendButton.visibility = if ("fail" == info.state) View.VISIBLE else View.GONE
        // Returning true consumes the long press, so no click follows it; the item is passed to
        // onCopy.
        binding.binding.tvServerMessage.setOnLongClickListener {
            onCopy(info)
            true
        }
        // Resend calls onUserResend, which stays the default no-op unless it is reassigned.
        binding.binding.resendButton.setOnClickListener {
            onUserResend(info)
        }
    }

    /**
     * 绑定服务端AI绘画消息（prompt/ratio/result）
     */
    class ServerAiArtHolder(val binding: ItemChatServerAiArtBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows the finished picture when item.url is present, and otherwise shows generation progress
     * or, for state "fail", a resend button.
     */
    private fun bindServerAiArt(binding: ServerAiArtHolder, info: ChatMessageInfo) {
        val context = binding.binding.root.context
        /**
         * first() throws when messageItems is empty.
         */
        val item = info.messageItems.first()

        val bold = StyleSpan(Typeface.BOLD)
        val grayColor = ForegroundColorSpan(context.resources.getColor(R.color.color_737C85))

        /**
         * The label of each line gets gray and bold spans; the prompt and ratio values stay
         * unstyled.
         */
        val prefix1 = context.getString(R.string.prompt_value)
        val text1 = "$prefix1 ${item.content}"
        val ss1 = SpannableString(text1).apply {
            val start = text1.indexOf(prefix1)
            if (start != -1) {
                setSpan(grayColor, start, start + prefix1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(bold, start, start + prefix1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        binding.binding.prompt.text = ss1

        val prefix2 = context.getString(R.string.aspect_ratio_value)
        val text2 = "$prefix2 ${item.ratio}"
        val ss2 = SpannableString(text2).apply {
            val start = text2.indexOf(prefix2)
            if (start != -1) {
                setSpan(grayColor, start, start + prefix2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(bold, start, start + prefix2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        binding.binding.ratio.text = ss2
        /**
         * Hidden on every bind; only the "fail" branch below shows it again, so a recycled holder
         * cannot keep a stale button.
         */
        binding.binding.resendButton.visibility = View.GONE

        /**
         * A non-blank URL means the result is ready: Glide loads it, the download, zoom and
         * created markers appear, and all progress views are hidden.
         */
        if (!item.url.isNullOrBlank()) {
            Glide.with(binding.itemView)
                .load(item.url)
                .into(binding.binding.picture)

            binding.binding.download.visibility = View.VISIBLE
            binding.binding.zoom.visibility = View.VISIBLE
            binding.binding.createdIndicate.visibility = View.VISIBLE
            binding.binding.generatingProgress.visibility = View.GONE
            binding.binding.progressHorizontal.visibility = View.GONE
            binding.binding.loadingLottie.visibility = View.GONE

            // Picture and download both pass the URL to onUrlClick.
            binding.binding.picture.setOnClickListener {
                onUrlClick?.invoke(item.url)
            }
            binding.binding.download.setOnClickListener {
                onUrlClick?.invoke(item.url)
            }
        } else {
            // Resource 0 clears any picture left from a previous item on this holder.
            binding.binding.picture.setImageResource(0)
            binding.binding.download.visibility = View.GONE
            binding.binding.zoom.visibility = View.GONE
            binding.binding.createdIndicate.visibility = View.GONE
            // Any state other than "fail" shows the progress views; "fail" hides them and shows
            // the resend button wired to onResend.
            if ("fail" != info.state) {
                binding.binding.generatingProgress.visibility = View.VISIBLE
                binding.binding.progressHorizontal.visibility = View.VISIBLE
                binding.binding.loadingLottie.visibility = View.VISIBLE
            } else {
                binding.binding.generatingProgress.visibility = View.GONE
                binding.binding.progressHorizontal.visibility = View.GONE
                binding.binding.loadingLottie.visibility = View.GONE
                binding.binding.resendButton.visibility = View.VISIBLE
                binding.binding.resendButton.setOnClickListener {
                    onResend(info)
                }
            }
            // extra holds the progress as text. "45" puts the bar at 45 and the label at the
            // generating string plus "45%". Non-numeric text gives a bar of 0, but the label still
            // shows the raw text before "%".
            binding.binding.progressHorizontal.progress = info.extra.toIntOrNull() ?: 0
            binding.binding.generatingProgress.text =
                context.resources.getString(R.string.ai_image_generating) + info.extra + "%"
            // Empty listeners replace the ones set while a URL was present, so taps do nothing
            // during generation.
            binding.binding.picture.setOnClickListener {
            }
            binding.binding.download.setOnClickListener {
            }
        }
    }

    /**
     * ViewHolder：文本消息（文本+状态）
     */
    class TextHolder(val binding: TextMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Caps the message text at 75% of the screen width once, at creation.
         */
        init {
            // 设置最大宽度约束
            val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }
    }

    /**
     * 绑定文本消息（preset/server 类型）
     */
    private fun bindText(binding: TextHolder, info: ChatMessageInfo) {
        // Plain text first; only the "success" branch below replaces it with styled text.
        binding.binding.tvMessage.text = info.messageItems[0].content

        when (info.state) {
            "fail" -> {
                // Failed messages show red text and the fail icon, and tapping the icon calls
                // onResend.
                binding.binding.tvMessage.setTextColor(Color.parseColor("#C63150"))
                binding.binding.ivFail.visibility = View.VISIBLE
                binding.binding.ivFail.setOnClickListener {
                    onResend(info)
                }
            }
            "success" -> {
                // Success shows white text with the icon hidden, then reapplies the content with
                // bold and italic spans.
                binding.binding.tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
                binding.binding.ivFail.visibility = View.GONE
                
                val message = info.messageItems[0].content
                binding.binding.tvMessage.setStyledText(message, Color.parseColor("#80FFFFFF"))
            }
            else -> {
                // Every other state, such as a reply still arriving, shows plain white text
                // without the icon.
                binding.binding.tvMessage.setTextColor(Color.parseColor("#FFFFFF"))
                binding.binding.ivFail.visibility = View.GONE
            }
        }

        // Long press goes to onTextLongClick, whose true return consumes the event.
        binding.binding.tvMessage.setOnLongClickListener {
            onTextLongClick(info, it)
        }
    }
    /**
     * Calls onCopy for the item and returns true, so the long press is not passed on.
     */
    private fun onTextLongClick(info: ChatMessageInfo, view: View): Boolean {
        onCopy(info)
        return true
    }

    /**
     * ViewHolder：加载中的 loading 消息
     */
    class LoadingHolder(private val binding: ItemChatWaitBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ViewHolder：新会话占位
     */
    class NewConversationHolder(private val binding: ItemChatNewConversationBinding, isDark: Boolean) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Runs once per holder. With the adapter's isDark flag set and the system not in dark
             * theme, the text turns dark gray and both divider lines turn translucent black. In
             * every other case the layout's own colors stay.
             */
            init {
                if (isDark) {
                    val context = binding.tvContextCleaned.context
                    if (!ThemeUtils.isDarkTheme(context)) {
                        binding.tvContextCleaned.setTextColor(Color.parseColor("#333333"))
                        binding.leftLine.setBackgroundColor(Color.parseColor("#33000000"))
                        binding.rightLine.setBackgroundColor(Color.parseColor("#33000000"))
                    }
                }
            }
        }

    /**
     * 播放 Lottie 加载动画
     */
    private fun playLoading(lottieAnimationView: LottieAnimationView) {
        // Starts the animation and makes the view visible; photo and video binds call it before a
        // Glide load.
        lottieAnimationView.playAnimation()
        lottieAnimationView.visibility = View.VISIBLE
    }

    /**
     * 停止 Lottie 加载动画
     */
    private fun stopLoading(lottieAnimationView: LottieAnimationView) {
        // Pauses and hides the animation; it is called when a load ends or the item is expired.
        lottieAnimationView.pauseAnimation()
        lottieAnimationView.visibility = View.GONE
    }

    /**
     * 图片加载监听：结束后停止 loading，失败时显示重试图标
     */
    private fun photoLoadListener(holder: PhotoHolder): RequestListener<Bitmap> =
        object : RequestListener<Bitmap> {
            // On failure the loading animation stops and the reload button appears. Returning
            // false lets Glide go on to notify the target as usual.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                stopLoading(holder.binding.lottieLoading)
                holder.binding.reloadButton.visibility = View.VISIBLE
                return false
            }

            // Returning false lets the bitmap still reach photoLoadTarget, which draws it.
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                stopLoading(holder.binding.lottieLoading)
                return false
            }
        }

    /**
     * 图片加载目标：把结果显示到 ivPhoto
     */
    private fun photoLoadTarget(holder: PhotoHolder): CustomTarget<Bitmap> =
        object : CustomTarget<Bitmap>() {
            // The target draws the bitmap itself instead of going into the ImageView directly;
            // that is why bindPhoto keeps a reference to it in loadTarget.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.binding.ivPhoto.setImageBitmap(resource)
            }

            // Left empty, so clearing the target does not blank the view. bindPhoto sets the image
            // itself before each load.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

    /**
     * 视频缩略图加载监听：结束后停止 loading，失败时显示重试图标
     */
    private fun videoLoadListener(holder: VideoHolder): RequestListener<Bitmap> =
        object : RequestListener<Bitmap> {
            // Video thumbnail failure stops the loading animation and shows ivFail, which rebinds
            // the row when tapped.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                stopLoading(holder.binding.lottieLoading)
                holder.binding.ivFail.visibility = View.VISIBLE
                return false
            }

            // Returning false passes the thumbnail on to videoLoadTarget.
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                stopLoading(holder.binding.lottieLoading)
                return false
            }
        }

    /**
     * 视频缩略图加载目标：把结果显示到 ivPhoto
     */
    private fun videoLoadTarget(holder: VideoHolder): CustomTarget<Bitmap> =
        object : CustomTarget<Bitmap>() {
            // Draws the thumbnail into ivPhoto.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.binding.ivPhoto.setImageBitmap(resource)
            }

            // Empty, as in photoLoadTarget; bindVideo resets the image itself.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

    /**
     * Photo row holder.
     */
    class PhotoHolder(val binding: ItemChatServerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The last target handed to Glide. The next bind clears it, which stops an earlier request
         * from drawing an old item's bitmap on this recycled row.
         */
        var loadTarget: CustomTarget<Bitmap>? = null
    }

    /**
     * ViewHolder：重试回复提示
     */
    class RetryHolder(val binding: RetryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 绑定重试回复消息
     */
    private fun bindRetry(holder: RetryHolder, info: ChatMessageInfo) {
        /**
         * The row above decides the spacing, so this needs an item before the retry row; position
         * 0 would ask getItem for -1.
         */
        val data = getItem(holder.position - 1)
        val layoutParams = holder.binding.llContent.layoutParams as ConstraintLayout.LayoutParams
        var showLogo = false
        if (data != null) {
            // showLogo takes isDone's result for the previous item, and stays false when that item
            // is null.
            showLogo = isDone(data)
        }
        /**
         * Top margin is 0 only when showLogo is true and the previous state is not "success";
         * otherwise it is 10dp. Example: done and "fail" gives 0, "success" gives 10dp.
         */
        layoutParams.topMargin = if (!showLogo || data?.state == "success") SizeUtils.dp2px(10f) else 0
        /**
         * Assigning the params back makes the view apply the new margin.
         */
        holder.binding.llContent.layoutParams = layoutParams

        // 设置重试按钮点击事件
        holder.binding.btnRetry.setOnClickListener {
            // Retry and edit both pass this retry item to their callbacks.
            onRetry(info)
        }
        holder.binding.btnEdit.setOnClickListener {
            onEdit(info)
        }
    }

    /**
     * 绑定图片消息
     */
    private fun bindPhoto(binding: PhotoHolder, info: ChatMessageInfo) {
        // Rounds the photo view's outline to 16dp, matching the RoundedCorners transform below.
        val imageView = binding.binding.ivPhoto
        imageView.setOutlineRadius(SizeUtils.dp2px(16f))
        val item = info.messageItems.first()
        // Removes "_preview" so the full image loads: ".../a_preview.jpg" becomes ".../a.jpg".
        // Every occurrence is removed.
        val url = item.content.replace("_preview", "")
        // Cancels any load still running for the item this holder showed before.
        Glide.with(binding.binding.ivPhoto).clear(binding.loadTarget)

        // Hidden on each bind; photoLoadListener shows it again if this load fails.
        binding.binding.reloadButton.visibility = View.GONE

        // Expired photos skip the network load and show the destroyed-picture drawable.
        if (info.state == "expire") {
            // 已过期，显示过期图片
            stopLoading(binding.binding.lottieLoading)
            binding.binding.ivPhoto.setImageResource(R.drawable.chat_picture_destroy)
        } else {
            // 加载图片
            binding.binding.ivPhoto.setImageBitmap(null)
            // The bitmap is blanked and the animation started before Glide loads the URL as a
            // bitmap, center-cropped with 16dp corners. The new target is saved in loadTarget for
            // the next clear.
            playLoading(binding.binding.lottieLoading)

            Glide.with(binding.binding.ivPhoto)
                .asBitmap()
                .load(url)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(16f))
                        )
                )
                .addListener(photoLoadListener(binding))
                .into(photoLoadTarget(binding).also { binding.loadTarget = it })
        }

        if (info.state == "empty") {

        } else if (info.state == "expire") {
        } else {
        }

        // 图片点击事件
        binding.binding.ivPhoto.setOnClickListener {
            // Taps on expired photos are ignored.
            if (info.state != "expire") {
                onPhotoClick(info)
            }
        }
        // Reload asks for a full rebind at the holder's current position, which runs bindPhoto
        // again and restarts the load.
        binding.binding.reloadButton.setOnClickListener {
            notifyItemChanged(binding.position)
        }
    }

    class VideoHolder(val binding: VideoMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same role as PhotoHolder.loadTarget: cleared on the next bind so a stale thumbnail
         * cannot land on a reused row.
         */
        var loadTarget: CustomTarget<Bitmap>? = null
    }

    /**
     * 绑定视频消息
     */
    private fun bindVideo(binding: VideoHolder, info: ChatMessageInfo) {
        // Rounds the thumbnail view's outline to 16dp.
        val roundedImage = binding.binding.ivPhoto
        roundedImage.setOutlineRadius(SizeUtils.dp2px(16f))
        val item = info.messageItems.first()
        // Derives the thumbnail from the video URL: "clip.mp4" becomes "clip_preview.jpg". Every
        // ".mp4" in the string is replaced.
        val thumbUrl = item.content.replace(".mp4", "_preview.jpg")
        // Cancels the previous thumbnail request on this holder.
        Glide.with(binding.binding.ivPhoto).clear(binding.loadTarget)

        // Hidden on each bind; videoLoadListener shows it if the thumbnail load fails.
        binding.binding.ivFail.visibility = View.GONE

        // Expired videos show the destroyed image on ivExpired, blank the thumbnail and hide the
        // loading frame, with no network load.
        if (info.state == "expire") {
            stopLoading(binding.binding.lottieLoading)
            binding.binding.ivExpired.visibility = View.VISIBLE
            binding.binding.ivExpired.setImageResource(R.drawable.chat_picture_destroy)
            binding.binding.ivPhoto.setImageBitmap(null)
            binding.binding.flLoading.visibility = View.GONE
        } else {
            // Not expired: hide the expired overlay, show the loading frame and animation, then
            // load the thumbnail with the same crop and corners as photos.
            binding.binding.ivExpired.visibility = View.GONE

            // 显示 loading，加载 Lottie 动画
            binding.binding.ivPhoto.setImageBitmap(null)
            binding.binding.flLoading.visibility = View.VISIBLE
            playLoading(binding.binding.lottieLoading)

            // 加载缩略图
            Glide.with(binding.binding.ivPhoto)
                .asBitmap()
                .load(thumbUrl)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(16f))
                        )
                )
                .addListener(videoLoadListener(binding))
                .into(videoLoadTarget(binding).also { binding.loadTarget = it })
        }

        // 设置视频消息的提示文字和倒计时
        if (info.state == "empty") {
            // 显示即将消失的提示和倒计时
            binding.binding.layoutExpireHint.visibility = View.VISIBLE
            // Only "empty" shows the will-disappear hint and the countdown. The countdown starts
            // from info.photoCreateTime, with thumbUrl also passed in.
            binding.binding.tvExpireHint.text = binding.binding.tvExpireHint.context.getString(R.string.video_will_disappear)
            binding.binding.layoutCountDown.visibility = View.VISIBLE

            // 启动倒计时，结束时通知外部
            binding.binding.tvCountDown.start(info.photoCreateTime, thumbUrl) {
                // The end lambda calls onPhotoCountEnd, which stays a no-op unless it is
                // reassigned.
                onPhotoCountEnd()
            }
        } else if (info.state == "expire") {
            // 已过期，显示"视频已过期/销毁"
            binding.binding.layoutExpireHint.visibility = View.VISIBLE
            // INVISIBLE keeps the countdown's space in the layout while its text is cleared and
            // stop is called.
            binding.binding.layoutCountDown.visibility = View.INVISIBLE
            binding.binding.tvCountDown.text = ""
            binding.binding.tvExpireHint.text = binding.binding.tvExpireHint.context.getString(R.string.video_expired_and_destroyed)
            binding.binding.tvCountDown.stop()
        } else {
            // 其他状态，隐藏所有提示
            binding.binding.layoutExpireHint.visibility = View.GONE
            // Every state except "empty" calls stop, so start is only the last call for rows bound
            // in state "empty".
            binding.binding.tvCountDown.stop()
        }

        // 视频点击事件
        binding.binding.ivPhoto.setOnClickListener {
            // Taps open the video only while it is not expired.
            if (info.state != "expire") {
                onVideoClick(info)
            }
        }
        binding.binding.ivFail.setOnClickListener {
            // Tapping the fail icon rebinds the row, which clears the old target and loads the
            // thumbnail again.
            notifyItemChanged(binding.position)
        }
    }

    /**
     * 设置支持加粗和斜体文字的文本
     * 支持 **文字** 加粗和 *文字* 或 _文字_ 斜体，只显示样式，保留原格式字符
     */
    private fun TextView.setStyledText(message: String, grayColor: Int) {
        // Any exception while building spans falls back to setting the unstyled message.
        runCatching {
            val spannable = SpannableStringBuilder(message)
            
            // 先处理加粗文字
            val boldMatcher = boldPattern.matcher(message)
            // Bold spans cover the whole match, markers included, and the markers stay visible: in
            // "a **b** c" the span runs from 2 to 7 over "**b**".
            while (boldMatcher.find()) {
                val start = boldMatcher.start() // 包括 **
                val end = boldMatcher.end() // 包括 **
                
                // 加粗整段匹配的文字（包括标记字符）
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 再处理斜体文字
            val italicMatcher = italicPattern.matcher(message)
            // Italic matches are searched in the original string, so they also cover their
            // markers; each match gets both an italic span and the gray color.
            while (italicMatcher.find()) {
                val start = italicMatcher.start() // 包括 * 或 _
                val end = italicMatcher.end() // 包括 * 或 _
                
                spannable.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(grayColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // Assigned only after both passes, so a failure partway leaves no half-styled text.
            text = spannable
        }.onFailure {
            // Fallback keeps the raw text, markers included, with no spans.
            text = message
        }
    }
}
