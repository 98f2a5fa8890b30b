/*
 * Shows a full-screen, right-anchored dialog listing ChatUserInfo entries in a RecyclerView over a
 * darkened image background. The background string comes from the arguments set by newInstance and
 * is fetched off the main thread with Glide. The result goes through VestibularUnimpressibleness
 * and is then tinted. Callers set onItemClick and call updateItems, which refills the list given
 * to the adapter. Tapping a row dismisses the dialog, then forwards the row's Int to onItemClick.
 */
package com.bribeza.chat.conversation

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bribeza.chat.model.ChatUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRoleListDialog : DialogFragment() {

    companion object {

        /**
         * A null background is stored as is and later read back as an empty string by the lazy
         * property.
         */
        fun newInstance(background: String?): ChatRoleListDialog {
            return ChatRoleListDialog().apply {
                arguments = bundleOf(
                    "background" to background
                )
            }
        }

    }

    private lateinit var binding: TallaRex.DialogChatRoleListBinding

    /**
     * Read once on first access; missing arguments or a missing key both yield "".
     */
    private val background: String by lazy {
        arguments?.getString("background") ?: ""
    }

    private val items = mutableListOf<ChatUserInfo>()

    /**
     * Lazy, so whichever of updateItems or initView runs first builds it; dismissal is requested
     * before onItemClick runs.
     */
    private val adapter by lazy {
        ChatUserListAdapter(items) {
            dismissAllowingStateLoss()
            onItemClick(it)
        }
    }

    /**
     * 点击
     */
    var onItemClick: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.bribeza.chat.R.style.SimpleDialogTransparent)
    }

    private fun initView() {
        // Glide's blocking get() runs on the IO dispatcher; the code after withContext resumes on
        // the main thread, where binding and resources are touched.
        lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@ChatRoleListDialog)
                        .asBitmap()
                        .load(background)
                        .submit()
                        .get()
                }
                val blurredBitmap = OtophoneIdolizer.NewsmongerHydrophyton_2.VestibularUnimpressibleness(
                    requireContext(),
                    bitmap,
                    25F
                )
                val blurredDrawable = BitmapDrawable(resources, blurredBitmap)
                // SRC_ATOP draws the translucent black only where the bitmap has pixels, darkening
                // the image without covering transparent areas.
                blurredDrawable.setColorFilter(
                    Color.parseColor("#B3000000"),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.root.background = blurredDrawable
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        binding.icDisConfirmClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.crlRecycler.adapter = adapter
    }

    fun updateItems(items: List<ChatUserInfo>) {
        // Refilled in place so the adapter keeps the same list instance; notifyDataSetChanged then
        // rebinds every row.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TallaRex.DialogChatRoleListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists; the transparent window background leaves only the
        // root's drawable visible.
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params: WindowManager.LayoutParams = attributes
            params.gravity = Gravity.RIGHT
            //宽度和高度根据实际情况进行调节
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            setWindowAnimations(com.bribeza.chat.R.style.animate_dialog_right)
            attributes = params
            setGravity(Gravity.RIGHT)
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        }
        dialog?.setOnDismissListener { }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because initView needs binding, which onCreateView has just set.
        initView()
    }
}
