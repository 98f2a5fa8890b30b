/*
 * Shows the time left in a countdown as hh:mm:ss, ticking once a second from a start timestamp
 * plus a duration, and calls a listener when the time is up. start() remembers the last url, so a
 * repeat call with the same url leaves the running countdown alone. A new url cancels any earlier
 * timer before the next one starts. stop() cancels the timer.
 */
package com.bribeza.chat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatPhotoCountDownView(context: Context, attributeSet: AttributeSet) :
        AppCompatTextView(context, attributeSet) {

    private var countDownTimer: CountDownTimer? = null
    private var countDownSec: Long = 0L


    private val TIME_1_H = 3600 * 1000L

    private val TIME_1_MIN = 60 * 1000L

    private val STATE_INITIAL = 1
    private val STATE_RUNNING = 2
    private val STATE_END = 3
    private val sb = StringBuilder()

    private var state = STATE_INITIAL
    private var photo: String = ""

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /***
     * @param startTime 开始时间戳 (ms)
     * @param duration  倒计时总时长 (ms)
     */
    fun start(startTime: Long, url: String, duration: Long = 43200000L, endListener: () -> Unit) {
        // The url is stored before the expiry check, so an already expired url is also remembered
        // and ignored on later calls.
        if (photo == url) return
        photo = url
        val current = System.currentTimeMillis()
        countDownTimer?.cancel()
        // An already expired countdown clears the text and notifies at once, without starting a
        // timer.
        if (current - startTime > duration) {
            text = ""
            endListener()
            return
        }

        // Remaining milliseconds, e.g. startTime 1000, duration 43200000 and now 2000 give
        // 43199000.
        countDownSec = startTime + duration - current
        object : CountDownTimer(countDownSec, 1000) {
            override fun onFinish() {
                endListener()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                sb.clear()
                // 3723500 ms gives hour 1, min 2, sec 3, shown as "01:02:03".
                val hour = millisUntilFinished / TIME_1_H
                val min = (millisUntilFinished - TIME_1_H * hour) / TIME_1_MIN
                val sec = (millisUntilFinished - TIME_1_H * hour - TIME_1_MIN * min) / 1000
                sb.append(if (hour < 10) "0$hour" else "$hour").append(":")
                sb.append(if (min < 10) "0$min" else "$min").append(":")
                sb.append(if (sec < 10) "0$sec" else "$sec")

                text = sb.toString()
            }
        }.start().run {
            // The reference is kept so a later start() or stop() can cancel this timer.
            countDownTimer = this
        }
    }

    fun stop() {
        countDownTimer?.cancel()
    }
}
