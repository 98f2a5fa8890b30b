/*
 * Shows a bottom-anchored, non-cancelable prompt dialog where the user types or picks an
 * inspiration prompt, chooses an aspect ratio and starts image creation. Text, style color and
 * ratio are held in an activity-scoped AIArtViewModel, so the edit field, both adapters and the
 * create button read and write the same state. Tapping create may first stop on ad conditions,
 * then runs viewModel.sensitiveCheck behind a loading popup. A clean result dismisses and calls
 * onConfirm or onCancel, while a flagged one highlights the words and opens
 * SensitiveCheckFailureDialog. A soft-keyboard listener registered in onStart and removed in
 * onStop swaps the bottom controls for a done button while typing.
 */
package com.bribeza.chat.conversation.dialog

import MelbeRio.DrawableIds
import MiveTia.InterstitialAdManager
import TallaRex.DialogPromptInputBinding
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.widget.BaseDialogFragment
import com.bribeza.chat.conversation.EventReporter
import com.bribeza.chat.conversation.SepticallyProclei_2
import com.bribeza.chat.model.AIArtViewModel
import kotlinx.coroutines.launch

class PromptInputDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(): PromptInputDialog {

            return PromptInputDialog()

        }

    }

    private lateinit var binding: DialogPromptInputBinding

    /**
     * Scoped to the host activity, so prompt, color and ratio outlive this dialog and are restored
     * into the field when it is shown again.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AIArtViewModel::class.java)
    }

    private val ratioAdapter by lazy {

        RatioAdapter()

    }

    private val inspirationAdapter by lazy {

        InspirationAdapter()

    }
    /**
     * Callers set these before showing. After a clean sensitive check, onConfirm runs when
     * viewModel.jobs is non-empty and onCancel runs otherwise; neither runs when the check returns
     * null or flags the text.
     */
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogPromptInputBinding.inflate(inflater, container, false)
        // Reported each time the view is inflated, so a recreated dialog reports again.
        EventReporter.trackShowGenerateImg(requireContext())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, and MATCH_PARENT width with BOTTOM gravity turns it
        // into a full-width sheet at the screen bottom.
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            // 设置状态栏颜色为透明背景
            it.statusBarColor = Color.TRANSPARENT
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = attributes
        }
        // With both turned off, back and outside taps do nothing; the dialog dismisses itself only
        // from the close button and the create flow.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // 注册软键盘变化监听器
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { _ ->

            activity?.let {

                val visible = KeyboardUtils.isSoftInputVisible(it)

                binding.aspectRatioTitle.visibility = if (visible) View.GONE else View.VISIBLE
                binding.radioRecyclerview.visibility = if (visible) View.GONE else View.VISIBLE
                binding.create.visibility = if (visible) View.GONE else View.VISIBLE
                binding.done.visibility = if (visible) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the close button's space in the layout while
                // typing.
                binding.close.visibility = if (visible) View.INVISIBLE else View.VISIBLE

            }

        }
    }

    override fun onStop() {
        // Unregistered before super.onStop so the listener, which touches binding, is not left on
        // the activity window after the dialog stops; each onStart registers it again.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Create starts disabled; the watcher below enables it once the field holds non-blank
        // text.
        binding.create.isEnabled = false
        binding.createText.isEnabled = false
        binding.createImage.setImageResource(DrawableIds.qr_ic_ad_grey)
        // Added before the setText of the restored prompt so that text immediately drives the
        // clear button, create state and icon.
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                // For "   " next is false and create is disabled, though that text is still
                // written to the view model as it is.
                val next = !p0.isNullOrBlank()

                binding.clear.visibility = if (next) View.VISIBLE else View.GONE
                binding.create.isEnabled = next
                binding.createImage.setImageResource(if (next) DrawableIds.qr_ic_ad_new else DrawableIds.qr_ic_ad_grey)
                binding.createText.isEnabled = next
                viewModel.setPrompt(p0?.toString() ?: "")

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.etPrompt.setText(viewModel.prompt.value)
        binding.clear.setOnClickListener {
            // Color is reset along with text because inspiration picks set both; setText("") then
            // runs the watcher, which hides clear and disables create.
            viewModel.setPrompt("")
            viewModel.setColor(null)
            binding.etPrompt.setText("")
        }

        binding.close.setOnClickListener {

            dismissAllowingStateLoss()

        }

        // One decoration instance is shared by both lists; it holds only a fixed spacing, so
        // sharing carries no per-list state.
        val spaceDecoration = SpaceDecoration()

        binding.radioRecyclerview.addItemDecoration(spaceDecoration)
        binding.radioRecyclerview.adapter = ratioAdapter

        binding.inspirationRecyclerview.addItemDecoration(spaceDecoration)
        binding.inspirationRecyclerview.adapter = inspirationAdapter

        inspirationAdapter.setOnRandomClickListener {

            activity?.let {

                EventReporter.trackInspirationClick(it)

            }

            // When randomInspiration returns null, the tap changes nothing beyond the tracked
            // event.
            val t = viewModel.randomInspiration()

            if (t != null) {

                binding.etPrompt.setText(t.prompt)
                viewModel.setColor(t.styleId)
                inspirationAdapter.selectInspiration(t)

            }

        }

        inspirationAdapter.setOnItemSelectedListener {

            activity?.let {

                EventReporter.trackInspirationClick(it)

            }

            // Setting the text also runs the watcher, which stores the prompt in the view model
            // and enables create for non-blank text.
            binding.etPrompt.setText(it.prompt)
            viewModel.setColor(it.styleId)

        }

        ratioAdapter.setOnItemSelectedListener {

            viewModel.selectRatio(it)

        }

        viewModel.inspirations.observe(viewLifecycleOwner) { list ->

            inspirationAdapter.setItems(list)

        }

        viewModel.ratios.observe(viewLifecycleOwner) { list ->

            ratioAdapter.setItems(list)

        }

        // Null selections are ignored, so the adapter keeps its previous highlight.
        viewModel.selectedRatio.observe(viewLifecycleOwner) { t ->

            t?.let { ratioAdapter.selectRatio(it) }

        }

        binding.done.setOnClickListener {

            // Hiding the keyboard fires the soft-input listener, which brings back the ratio list
            // and create button.
            dialog?.window?.let { KeyboardUtils.hideSoftInput(it) }

        }

        binding.create.setOnClickListener {

            activity?.let {
                EventReporter.trackText2ImgClick(it)
            }

            val fl = FragmentLoadingPopup(this@PromptInputDialog)

            // A null value counts as false, which leads into the ad checks below.
            val pass = SepticallyProclei_2.getInstance().value ?: false

            if (!pass) {
                // True only when both calls return false; then the tap reports an event, shows a
                // toast, asks both ad sources to load and returns without creating anything.
                val shouldShowAd = BaseApplication.run {

                    !MiveTia.NonradicnessAnality_2.IsandrousAmphicondylous(appContext) && !InterstitialAdManager.isAnyReady(appContext)

                }

                if (shouldShowAd) {
                    EventReporter.trackWatchAdNoAds(requireContext())
                    ToastUtils.showShort("Ads are loading, please wait, let's chat first")
                    InterstitialAdManager.requestAd(BaseApplication.appContext, "")
                    MiveTia.NonradicnessAnality_2.EpistlesBefanned(BaseApplication.appContext, "")
                    return@setOnClickListener
                }
            }

            // Launched in the fragment's lifecycleScope, so the check is cancelled if the dialog
            // is destroyed while the popup shows.
            lifecycleScope.launch {
                fl.showPopupWindow()
                val result = viewModel.sensitiveCheck()
                fl.dismiss()

                // A null result only closes the loading popup: neither branch matches and the
                // dialog stays open.
                if (result?.flagged == false) {
                    // The order differs between the branches: onConfirm runs after dismissal,
                    // onCancel before it.
                    if (viewModel.jobs.isNotEmpty()) {
                        dismissAllowingStateLoss()
                        onConfirm?.invoke()
                    } else {
                        onCancel?.invoke()
                        dismissAllowingStateLoss()
                    }
                } else if (result != null && result.flagged == true) {
                    // 打开自定义的失败alert，传递 nsfwWords 到dialog
                    EventReporter.trackShowLimitContentDialog(requireContext())
                    val failureDialog = SensitiveCheckFailureDialog.newInstance(result.nsfwWords.joinToString())
                    val input = binding.etPrompt.text?.toString() ?: ""
                    // 创建 SpannableString
                    val spannableString = SpannableString(input)

                    // 遍历 nsfwWords 列表
                    for (nsfwWord in result.nsfwWords) {
                        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFF14172"))

                        // Case-sensitive search for the first occurrence only. For input "a red
                        // cat" and word "red", startIndex is 2 and indices 2 to 5 are coloured; a
                        // word not found verbatim gets no highlight.
                        val startIndex = input.indexOf(nsfwWord, 0, false)
                        if (startIndex != -1) {
                            spannableString.setSpan(
                                    foregroundColorSpan,
                                    startIndex,
                                    startIndex + nsfwWord.length,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                    // setText runs the watcher again, so the view model receives the same text and
                    // create stays enabled.
                    binding.etPrompt.setText(spannableString)
                    failureDialog.show(childFragmentManager, null)
                }
            }
        }

        // When no prompt was restored, this repeats the inspiration handling at creation time so a
        // selection is shown in the field and the list.
        if (viewModel.prompt.value.isNullOrBlank()) {
            // Unlike the random tap, no tracking event is reported here.
            viewModel.randomInspiration()?.let {

                binding.etPrompt.setText(it.prompt)
                viewModel.setColor(it.styleId)
                inspirationAdapter.selectInspiration(it)

            }
        }

    }

    /**
     * Gives every item 10dp on its right and only the first item 10dp on its left, so a row of
     * three items gets 10dp at both ends and between each pair.
     */
    private class SpaceDecoration : RecyclerView.ItemDecoration() {

        private val space = SizeUtils.dp2px(10f)

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // getChildAdapterPosition returns -1 (NO_POSITION) for a view being removed, and the
            // <= 0 test gives that view the left space too.
            if (parent.getChildAdapterPosition(view) <= 0) {

                outRect.left = space

            }

            outRect.right = space

        }

    }

}
