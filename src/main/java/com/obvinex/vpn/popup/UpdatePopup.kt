/*
 * Shows a centred, modal message popup with an optional title, a body text and a single confirm
 * button, all held in one inflated binding. After construction, back press and outside touches do
 * not close it, and the button only dismisses it. Each showWithText overload fills the views and
 * then shows the window. The five-argument form also rewrites the dismiss settings and the button
 * listener, and those changes stay in place for later calls on the same instance.
 */
package com.obvinex.vpn.popup

import AldeFen.UpdateVersionPopBinding
import android.app.Activity
import android.view.Gravity
import android.view.animation.Animation
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import razerdp.basepopup.BasePopupWindow

/**
 * The popup is built on the activity, and the layout is inflated with the activity's
 * inflater.
 */
class UpdatePopup(activity: Activity) : BasePopupWindow(activity) {

    private lateinit var binding: UpdateVersionPopBinding

    /**
     * The binding must be inflated before bindEvent runs, because bindEvent reads the lateinit
     * binding.
     */
    init {
        binding = UpdateVersionPopBinding.inflate(activity.layoutInflater)
        contentView = binding.root

        bindEvent()

        setPopupGravity(Gravity.CENTER)

        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    private fun bindEvent() {
        binding.singleOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        // 禁用动画
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        // 禁用动画
        return null
    }

    fun showWithText(subTitle: String) {
        binding.subTitle.text = subTitle
        // Only this overload hides the title; the others call show() again, so the title comes
        // back on the next call.
        binding.title.hide()
        showPopupWindow()
    }

    fun showWithText(title: String, subTitle: String) {
        binding.title.show()
        binding.title.text = title
        binding.subTitle.text = subTitle
        showPopupWindow()
    }

    fun showWithText(title: String, subTitle: String, buttonText: String) {
        binding.title.show()
        binding.title.text = title
        binding.subTitle.text = subTitle
        binding.singleOk.text = buttonText
        showPopupWindow()
    }

    fun showWithText(
        title: String,
        subTitle: String,
        buttonText: String,
        cancelable: Boolean,
        onConfirm: (() -> Unit)?
    ) {
        if (cancelable) {
            setBackPressEnable(true)
            setOutSideDismiss(true)
        } else {
            setBackPressEnable(false)
            setOutSideDismiss(false)
        }
        binding.title.show()
        binding.title.text = title
        binding.subTitle.text = subTitle
        binding.singleOk.text = buttonText

        // This replaces the dismiss-only listener from bindEvent. When the popup is not
        // cancelable, a tap runs onConfirm but leaves the popup open.
        binding.singleOk.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
            onConfirm?.invoke()
        }
        showPopupWindow()
    }
}
