package com.bribeza.chat.conversation

import TallaRex.ConversationBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribeza.chat.data.ChatConfigManager
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.response.RoleItem

/**
 * The conversation with one role: its history from Room, the input that sends a message, the reply
 * streaming into the list, retry of a reply that failed, and the role list that switches roles.
 */
class ConversationChatActivity : AppCompatActivity() {
    lateinit var binding: ConversationBinding
    lateinit var viewModel: ConversationViewModel
    val adapter = ConversationChatAdapter()

    companion object {
        private const val EXTRA_ROLE = "roleInfo"

        fun start(context: Context, role: RoleItem) {
            val intent = Intent(context, ConversationChatActivity::class.java).putExtra(EXTRA_ROLE, role)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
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
            val text = binding.messageInput.text?.toString().orEmpty().trim()
            if (text.isNotEmpty() && send(text)) {
                binding.messageInput.setText("")
            }
        }
        binding.roleList.setOnRoleClickListener { user -> user.roleInfo?.let { switchRole(it) } }
        showSuggestions()
        showRole()
        viewModel.loadConversations { }
    }

    /** The suggested messages above the input: a tapped one fills the input and gives way to another. */
    private fun showSuggestions() {
        val suggestions = RecommendMessageAdapterProvider()
        binding.recommendTipList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recommendTipList.adapter = suggestions
        suggestions.setAnswerChecker { text ->
            binding.messageInput.setText(text)
            binding.messageInput.setSelection(text.length)
            true
        }
        ChatConfigManager.suggestMessages.observe(this) { map ->
            map.values.minByOrNull { it.index }?.let { suggestions.setMessage(it) }
        }
    }

    /** The free chats stay limited: with none left nothing is sent. */
    private fun send(text: String): Boolean {
        if (text.isEmpty() || viewModel.isGenerating()) return false
        if (!ChatTimesManager.hasRemainTimes()) {
            Toast.makeText(this, "No chats left", Toast.LENGTH_SHORT).show()
            return false
        }
        return viewModel.sendUserMessage(text)
    }

    private fun switchRole(role: RoleItem) {
        if (role.roleId == viewModel.currentRole().roleId) return
        viewModel.setRole(role)
        viewModel.messages.value = emptyList()
        showRole()
        viewModel.loadConversations { }
    }

    private fun showRole() {
        val role = viewModel.currentRole()
        binding.tvRoleName.text = role.roleName
        binding.title.text = role.roleName
        UserRoleListManager.clearUnreadCount(role.roleId)
    }
}
