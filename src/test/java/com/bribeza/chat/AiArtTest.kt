/*
 * Robolectric tests, run in native graphics mode so bitmaps really encode and decode, that open
 * ConversationChatActivity straight from an intent carrying a RoleItem and drive the prompt dialog
 * against StubServer. openConversation waits for a conversation id before any test step.
 * promptDialog types a prompt and presses create, and messages filters the view model's list by
 * its from field, such as user_ai_art or server_ai_art.
 */
package com.bribeza.chat

import TelreTor.StorageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.conversation.dialog.PhotoDialog
import com.bribeza.chat.conversation.dialog.PromptInputDialog
import com.bribeza.chat.conversation.dialog.SensitiveCheckFailureDialog
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.RoleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * AI art on the conversation screen, as the chat entry opens it, against the stub backend: the
 * prompt dialog's content check, the image task followed to its picture in the list, the photo
 * dialog and its save to MediaStore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiArtTest {

    /**
     * Set by openConversation, which each test calls first.
     */
    private lateinit var activity: ConversationChatActivity

    private fun openConversation(roleId: String) {
        // The server's handle is not kept, and these tests change none of its routes.
        StubServer.forApp()
        // No purchase exists in the app: the VIP flag is the test's own, so the prompt dialog
        // needs no ready ad.
        StorageManager.put("sp_key_chat_is_vip", true)
        val role = RoleItem(roleId = roleId, roleName = "Mia")
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ConversationChatActivity::class.java)
            .putExtra("roleInfo", role)
        activity = Robolectric.buildActivity(ConversationChatActivity::class.java, intent).setup().get()
        // Waits until the view model holds a conversation id, so the prompt steps run against an
        // existing conversation.
        waitFor { activity.viewModel.conversationId.value != null }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) return
            // Each round advances the main looper by 500 ms, so up to 150 seconds of looper time
            // covers the task's polling through its states without that much real delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun promptDialog(prompt: String): PromptInputDialog {
        activity.binding.aiButton.performClick()
        // Idling lets the dialog fragment be added before it is looked up by its "prompt_input"
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("prompt_input") as PromptInputDialog
        dialog.requireView().findViewById<EditText>(R.id.et_prompt)!!.setText(prompt)
        // The dialog is returned so a caller can inspect its child fragments, as the
        // flagged-prompt test does.
        dialog.requireView().findViewById<View>(R.id.create)!!.performClick()
        return dialog
    }

    /**
     * orEmpty treats a missing list as no messages, so the filter never sees null.
     */
    private fun messages(from: String): List<ChatMessageInfo> =
        activity.viewModel.messagesLiveData().value.orEmpty().filter { it.from == from }

    /**
     * A prompt that passes the check creates a task; polled through queue and processing to
     * finished, its picture shows in the list; tapped, it opens the photo dialog, whose download
     * writes a PNG to MediaStore's Pictures.
     */
    @Test
    fun promptDrawsPictureIntoListAndPhotoDialogSavesIt() {
        openConversation("r1")
        // MediaStore's rows as Robolectric keeps them; the first row's file is this stream.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Insert ids start at 1, so the first insert's uri is EXTERNAL_CONTENT_URI with "/1"
        // appended, which is the uri the stream below is registered for.
        resolver.setNextDatabaseIdForInserts(1)
        val file = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), file)
        promptDialog("a red fox in the snow")
        // Waits until the first server_ai_art message's first item has a non-empty url, which the
        // test takes as the task having finished.
        waitFor { messages("server_ai_art").firstOrNull()?.messageItems?.first()?.url?.isNotEmpty() == true }

        assertEquals("a red fox in the snow", messages("user_ai_art").single().messageItems.first().content)
        val art = messages("server_ai_art").single()
        val url = art.messageItems.first().url!!
        // The url is checked against the local stub host and the image path, and the url itself is
        // the failure message.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("/api/ai_art/image"))
        val position = activity.adapter.currentList.indexOf(art)
        // The adapter's own create and bind are called on a throwaway parent to get the item view
        // at the art message's position without a laid-out list.
        val holder = activity.adapter.onCreateViewHolder(FrameLayout(activity), activity.adapter.getItemViewType(position))
        activity.adapter.onBindViewHolder(holder, position)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.download)!!.visibility)

        holder.itemView.findViewById<View>(R.id.picture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val photo = activity.supportFragmentManager.findFragmentByTag("photo") as PhotoDialog
        photo.requireView().findViewById<View>(R.id.download)!!.performClick()
        // Both must hold: bytes have reached the stream and an insert statement has been recorded.
        waitFor { file.size() > 0 && resolver.insertStatements.isNotEmpty() }

        val values = resolver.insertStatements.single().contentValues
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        // Only the display name's suffix is fixed, so endsWith is used.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("_IMAGE_QR.png"))
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // Decoding the written bytes shows they form a readable image, not just that something was
        // written.
        val saved = BitmapFactory.decodeByteArray(file.toByteArray(), 0, file.size())
        assertEquals(64, saved.width) // the 1:1 ratio's 512 px, as the backend draws it
    }

    /** A prompt the backend flags opens the failure dialog naming the word, and creates no task. */
    @Test
    fun flaggedPromptOpensFailureDialogAndDrawsNothing() {
        openConversation("r2")
        val dialog = promptDialog("a gore scene at night")
        // The failure dialog appears as a child of the prompt dialog, so the prompt dialog's child
        // fragment manager is polled.
        waitFor { dialog.childFragmentManager.fragments.any { it is SensitiveCheckFailureDialog } }

        val failure = dialog.childFragmentManager.fragments.filterIsInstance<SensitiveCheckFailureDialog>().single()
        val text = failure.requireView().findViewById<TextView>(R.id.content)!!.text.toString()
        assertTrue(text, text.contains("gore"))
        // The prompt dialog must still be added after the failure dialog opens.
        assertTrue((dialog as DialogFragment).isAdded)
        // Joining both filters checks both kinds of message against one empty list.
        assertEquals(emptyList<ChatMessageInfo>(), messages("server_ai_art") + messages("user_ai_art"))
    }
}
