/*
 * Builds a Fragment-bound loading popup from popup_loading, with a transparent background and no
 * dismissal by the Back key or outside touches.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.R
import androidx.fragment.app.Fragment
import razerdp.basepopup.BasePopupWindow

class FragmentLoadingPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    init {
        setContentView(R.layout.popup_loading)
        setBackPressEnable(false)
        setBackgroundColor(android.R.color.transparent)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }
}
