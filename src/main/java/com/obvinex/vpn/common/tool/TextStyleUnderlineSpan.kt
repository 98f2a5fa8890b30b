/*
 * Paints the spanned text in mColor and turns underlining off, so only the color changes.
 */
package com.obvinex.vpn.common.tool

import android.text.TextPaint
import android.text.style.UnderlineSpan

class TextStyleUnderlineSpan : UnderlineSpan() {

    var mColor = 0

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mColor
        ds.isUnderlineText = false
    }

}
