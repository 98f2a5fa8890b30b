/*
 * Builds a Context-bound loading popup from popup_loading, with a transparent background and no
 * dismissal by the Back key or outside touches.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.R
import android.content.Context
import razerdp.basepopup.BasePopupWindow

class LoadingPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_loading)
        setBackPressEnable(false)
        setBackgroundColor(android.R.color.transparent)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }
}
