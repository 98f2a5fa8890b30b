package com.bribeza.chat.conversation.dialog

import TordaTix.NewsmongerHydrophyton_2
import android.content.Context
import razerdp.basepopup.BasePopupWindow

/**
 * Same blocking loading popup as the Fragment variant, but built from a Context.
 */
class LoadingPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(NewsmongerHydrophyton_2.popup_loading)
        setBackPressEnable(false)
        setBackgroundColor(android.R.color.transparent)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }
}
