/*
 * Shows a centered dialog that displays a formatted message with the flagged word highlighted in
 * red. The word comes from the fragment arguments that newInstance sets, and it is read lazily on
 * first use. onCreateView inflates the binding, onStart sizes the window and makes it transparent,
 * and onViewCreated builds the coloured text and wires up both buttons. Both buttons close the
 * dialog with state loss allowed. The remove-limit button first calls VestibularUnimpressibleness
 * on the host from ChatFunctionManager, if a host exists.
 */
package com.bribeza.chat.conversation.dialog

import ZalvaNia.ChatFunctionManager

import TallaRex.DialogSensitiveCheckFailureBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bribeza.chat.R
import com.bribeza.base.widget.BaseDialogFragment

/**
 * 敏感词检测失败弹窗
 */
class SensitiveCheckFailureDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogSensitiveCheckFailureBinding
    /**
     * The value is read lazily so the arguments attached by newInstance are in place before it is
     * read; missing arguments or a missing key give an empty string.
     */
    private val nsfwWord: String by lazy {
        arguments?.getString(ARG_NSFW_WORD) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogSensitiveCheckFailureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                // This leaves a 30dp margin on each side; for example, a 1080px-wide screen at
                // density 3 gives 1080 - 180 = 900px.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // The transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sensitiveContent = getString(R.string.sensitive_check_nsfw_words, nsfwWord)
        val spannable = SpannableString(sensitiveContent)
        val colorSpan = ForegroundColorSpan("#FFF14172".toColorInt())
        // Only the first occurrence is found; if the formatted resource text does not contain the
        // word, indexOf returns -1 and the text stays uncoloured.
        val index = sensitiveContent.indexOf(nsfwWord)
        if (index != -1) {
            // For a word of length 3 at index 5, characters 5 to 7 are coloured (end 8); the
            // inclusive end means text inserted right after the word would also take the colour.
            spannable.setSpan(colorSpan, index, index + nsfwWord.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.contentView.text = spannable

        binding.closeView.setOnClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws once
            // the host's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.removeLimitView.setOnClickListener {
            // When getHost() returns null the call is skipped, but the dialog is still dismissed.
            ChatFunctionManager.getInstance().getHost()?.VestibularUnimpressibleness()
            dismissAllowingStateLoss()
        }
    }


    companion object {
        private const val ARG_NSFW_WORD = "nsfwWord"
        /**
         * Passing the word through arguments rather than a field lets it survive fragment
         * recreation.
         */
        fun newInstance(nsfwWord: String): SensitiveCheckFailureDialog {
            return SensitiveCheckFailureDialog().apply {
                arguments = bundleOf(ARG_NSFW_WORD to nsfwWord)
            }
        }
    }
}
