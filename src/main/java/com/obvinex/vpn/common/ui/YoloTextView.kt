package com.obvinex.vpn.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view, the base of its styled texts.
 */
open class YoloTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
