/*
 * Extension helpers for views and contexts: showing or hiding a view, matching the device MCC
 * against a fixed list, making one phrase in HTML text tappable and colored, and opening links.
 * openStoreUrl sends store links to MarketLauncher and every other link through openUrl.
 */
package com.bribeza.base.util

import PriviVo.MarketLauncher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.bribeza.networklibrary.common.util.MccResolver

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * True when the device's network MCC is in restrictedMccs; compares the string returned by
 * MccResolver.getMcc.
 */
fun Context.isRestrictedMcc(): Boolean {
    val list = restrictedMccs
    val info = MccResolver.getMcc(this)
    return list.contains(info)
}

fun TextView.setClickableHighlight(
    str: String,
    discolorStr: String,
    color: Int,
    callBack: (view: View) -> Unit
) {
    val spanned = Html.fromHtml(str)
    val spannableString = SpannableStringBuilder()
    spannableString.append(spanned)

    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callBack(widget)
        }
    }

    // Only changes drawing: it paints the phrase in color and turns the underline off.
    val underlineSpan = object : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    // The search runs on the parsed plain text, so discolorStr must match the rendered text, not
    // the HTML source, and only its first occurrence is marked. Example: "Accept <b>Terms</b>"
    // with "Terms" gives content "Accept Terms", index 7 and span 7..12; if the phrase is absent,
    // the text is set with no spans.
    val content = spannableString.toString()
    val index = content.indexOf(discolorStr)
    if (index >= 0) {
        spannableString.setSpan(
            clickSpan,
            index,
            index + discolorStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            underlineSpan,
            index,
            index + discolorStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Without LinkMovementMethod, the ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = spannableString
}


fun Context.openStoreUrl(url: String) {
    // Blank input returns without launching anything.
    if (url.isNullOrBlank())
        return
    val uri = Uri.parse(url)

    if (uri.scheme != "market" && uri.host?.contains("play.google.com") != true) {
        openUrl(url)
    } else {
        MarketLauncher.openInMarket(this, url)
    }

}


fun Context.openUrl(url: String) {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // to avoid: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    // If no activity can view the URI, startActivity throws ActivityNotFoundException to the
    // caller.
    startActivity(intent)
}

/**
 * isRestrictedMcc compares these entries by exact string equality.
 */
private val restrictedMccs =
    arrayListOf<String>(
        "420",
        "424",
        "502",
        "286",
        "250",
        "724",
        "255",
        "310",
        "302",
        "346",
        "208",
        "262",
        "440",
        "520",
    )

private val restrictedCountries = arrayListOf(
    "SA",
    "AE",
    "MY",
    "TR",
    "RU",
    "BR",
    "UA",
    "US",
    "CA",
    "GB",
    "FR",
    "DE",
    "JP",
    "TH"
)
