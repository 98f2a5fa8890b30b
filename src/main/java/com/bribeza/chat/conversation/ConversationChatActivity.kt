/*
 * A chat screen with one role. onCreate inflates the binding and gets two view models scoped to
 * this activity. It applies the intent's role only on a fresh start and relies on the view model
 * to keep it across recreation. Messages flow from the view model's LiveData into the adapter,
 * which scrolls to the end once each list is applied. Typed messages and resends both pass through
 * send, which refuses while a reply is generating or when no free chats remain. Picture tasks are
 * collected in lifecycleScope, so following them stops with the activity.
 */
package com.bribeza.chat.conversation

import TallaRex.ConversationBinding
import com.bribeza.chat.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.bribeza.chat.conversation.dialog.PhotoDialog
import com.bribeza.chat.conversation.dialog.PromptInputDialog
import com.bribeza.chat.data.ChatConfigManager
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.AIArtViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The conversation with one role: its history from Room, the input that sends a message, the reply
 * streaming into the list, retry of a reply that failed, and the role list that switches roles;
 * its AI-art button opens the prompt dialog, whose task is followed into the list, and a finished
 * picture opens in the photo dialog.
 */
class ConversationChatActivity : AppCompatActivity() {
    /**
     * Set in onCreate; touching any lateinit property before then throws.
     */
    lateinit var binding: ConversationBinding
    lateinit var viewModel: ConversationViewModel
    lateinit var aiArtViewModel: AIArtViewModel
    val adapter = ConversationChatAdapter()
    /** The suggested messages' row above the input (recommendTipList). */
    val horizontalAdapter = RecommendMessageAdapterProvider()

    companion object {
        // The key the role travels under; it is read back with getSerializableExtra.
        private const val EXTRA_ROLE = "roleInfo"

        fun start(context: Context, role: RoleItem) {
            val intent = Intent(context, ConversationChatActivity::class.java).putExtra(EXTRA_ROLE, role)
            // A context that is not an activity has no task to join, so NEW_TASK is needed for
            // startActivity to work.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        aiArtViewModel = ViewModelProvider(this)[AIArtViewModel::class.java]
        // On recreation the view model survives and already holds the role. Applying the extra
        // again would undo a role chosen through switchRole.
        if (savedInstanceState == null) {
            (intent.getSerializableExtra(EXTRA_ROLE) as? RoleItem)?.let { viewModel.setRole(it) }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnResendListener { failed ->
            // a reply that failed carries the question it answers: send it again
            send(failed.answerOfInput)
        }
        viewModel.messagesLiveData().observe(this) { messages ->
            adapter.submitList(messages.toList()) {
                if (messages.isNotEmpty()) binding.recyclerView.scrollToPosition(messages.size - 1)
            }
        }
        binding.ivToolbarBack.setOnClickListener { finish() }
        binding.messageSend.setOnClickListener {
            // Input that is only whitespace trims to empty and is not sent. The field is cleared
            // only when send accepts the text.
            val text = binding.messageInput.text?.toString().orEmpty().trim()
            if (text.isNotEmpty() && send(text)) {
                binding.messageInput.setText("")
            }
        }
        adapter.setOnUrlClickListener { url -> PhotoDialog.newInstance(url).show(supportFragmentManager, "photo") }
        binding.aiButton.setOnClickListener { showPromptInput() }
        binding.roleList.setOnRoleClickListener { user -> user.roleInfo?.let { switchRole(it) } }
        showSuggestions()
        showRole()
        // The callback is empty because results arrive through messagesLiveData.
        viewModel.loadConversations { }
    }

    /** The suggested messages above the input: a tapped one fills the input and gives way to another. */
    private fun showSuggestions() {
        val suggestions = horizontalAdapter
        binding.recommendTipList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recommendTipList.adapter = suggestions
        suggestions.setAnswerChecker { text ->
            binding.messageInput.setText(text)
            // Puts the caret after the inserted text, so the user can keep typing.
            binding.messageInput.setSelection(text.length)
            true
        }
        ChatConfigManager.suggestMessages.observe(this) { map ->
            map.values.minByOrNull { it.index }?.let { suggestions.setMessage(it) }
        }
    }

    /** The free chats stay limited: with none left nothing is sent. */
    private fun send(text: String): Boolean {
        // Refuses while a reply is generating, so rounds never overlap; a resend in that state is
        // dropped too.
        if (text.isEmpty() || viewModel.isGenerating()) return false
        // Checked before the send, and the user is told by a short toast.
        if (!ChatTimesManager.hasRemainTimes()) {
            Toast.makeText(this, R.string.chat_no_times_left, Toast.LENGTH_SHORT).show()
            return false
        }
        // The view model decides the final result; false keeps the text in the input.
        return viewModel.sendUserMessage(text)
    }

    /** Both answers of the prompt dialog (a task already running or not) start the drawing. */
    private fun showPromptInput() {
        PromptInputDialog.newInstance().apply {
            onConfirm = GenerateAction(this@ConversationChatActivity)
            onCancel = GenerateAction(this@ConversationChatActivity)
        }.show(supportFragmentManager, "prompt_input")
    }

    /** The guide that invites to draw is done with once a drawing starts. */
    fun clearPendingState() {
        binding.aiGuide.visibility = View.GONE
    }

    /**
     * Shows the user's prompt, then creates the task and follows it: its message is added with the
     * task id, its progress and its picture (or failure) update that message.
     */
    fun startGeneration(prompt: String, ratio: RatioItem, conversationId: String) {
        // A request made for a conversation other than the one now shown is ignored.
        if (conversationId != viewModel.conversationId.value) return
        // The user's message is added first, with an empty task id; the banner action runs in its
        // callback.
        viewModel.addUserAiArtMessage(prompt, ratio, "") { ShowTaskBannerAction(this).invoke() }
        lifecycleScope.launch {
            // A mutable box, so the collector can change it from one emission to the next; it
            // starts true for the first emission.
            val firstEmission = Ref.BooleanRef().apply { element = true }
            // Collected in lifecycleScope, so following the task stops when the activity is
            // destroyed.
            aiArtViewModel.newTxt2ImgTask(prompt, ratio)
                .collect(Txt2ImgCollector(firstEmission, false, this@ConversationChatActivity, prompt, ratio, "", ""))
        }
    }

    private fun switchRole(role: RoleItem) {
        // Tapping the current role does nothing, so its history is not loaded again.
        if (role.roleId == viewModel.currentRole().roleId) return
        viewModel.setRole(role)
        // The old role's messages are cleared at once, so they never show under the new role while
        // its history loads.
        viewModel.messages.value = emptyList()
        showRole()
        viewModel.loadConversations { }
    }

    private fun showRole() {
        val role = viewModel.currentRole()
        binding.tvRoleName.text = role.roleName
        binding.title.text = role.roleName
        // Inspiration is fetched only when the role has a non-empty tag id.
        role.sd?.tagId?.takeIf { it.isNotEmpty() }?.let { aiArtViewModel.fetchRecommendInspiration(it) }
        // Showing a role's chat resets its unread count.
        UserRoleListManager.clearUnreadCount(role.roleId)
    }
}
