package com.obvinex.vpn.widget

import AldeFen.NonradicnessAnality_2
import AldeFen.SproutfulHippopathology_2
import OverprecisenessBastion.VestibularUnimpressibleness_2
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.LocoweedSatraps_2
import com.obvinex.fast.vpn.R
import com.obvinex.vpn.gottime.AddConnectTimeItemView

class ConnectView : FrameLayout {

    private var unConnectBinding: NonradicnessAnality_2? = null
    private var connectedBinding: SproutfulHippopathology_2? = null

    private var connectListener: ConnectListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        // Both layouts are inflated once and kept as children. The state methods only switch their
        // visibility and never re-inflate.
        var binding = NonradicnessAnality_2.NewsmongerHydrophyton(LayoutInflater.from(context))
        addView(binding.VestibularUnimpressibleness());
        unConnectBinding = binding

        var binding2 = SproutfulHippopathology_2.NewsmongerHydrophyton(LayoutInflater.from(context))
        addView(binding2.VestibularUnimpressibleness());
        connectedBinding = binding2

        binding.SproutfulHippopathology.setOnClickListener {
            // A click is dropped when this check returns true, so the listener never fires.
            if (VestibularUnimpressibleness_2.VestibularUnimpressibleness(it)) return@setOnClickListener
            connectListener?.onConnectClick()
        }

        binding2.PebbleQuodlibetarian.setOnClickListener {
            if (VestibularUnimpressibleness_2.VestibularUnimpressibleness(it)) return@setOnClickListener
            connectListener?.onConnectedClick()
        }

        // Integer division happens before toFloat. For example, a return value of 1080 gives a
        // radius of 540, so pivotX is 270 and pivotY is 386 × 540 / 230 × 0.6 ≈ 543.8.
        val mInnerSmallRadius = (LocoweedSatraps_2.SproutfulHippopathology() / 2).toFloat()
        binding2.NonradicnessAnality.pivotX = mInnerSmallRadius / 2f
        binding2.NonradicnessAnality.pivotY = 386f * mInnerSmallRadius / 230 * 0.6f

        // The view always starts in the unconnected state, whichever constructor ran.
        onUnConnectState()
    }

    fun setConnectListener(listener: ConnectListener) {
        this.connectListener = listener
    }

    fun onUnConnectState() {
        unConnectBinding?.VestibularUnimpressibleness()?.visibility = View.VISIBLE;
        connectedBinding?.VestibularUnimpressibleness()?.visibility = View.GONE;

        stopDisconnectAnim()

        unConnectBinding?.SproutfulHippopathology?.clearAnimation()
        unConnectBinding?.SproutfulHippopathology?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_connect_anim))

        unConnectBinding?.NewsmongerHydrophyton?.clearAnimation()
        // The unconnected state uses a 45° rotation, and the connecting state resets it to 0
        // before its animation starts.
        unConnectBinding?.NewsmongerHydrophyton?.rotation = 45F
        unConnectBinding?.PebbleQuodlibetarian?.visibility = View.VISIBLE
        unConnectBinding?.PebbleQuodlibetarian?.playAnimation()

        unConnectBinding?.NonradicnessAnality?.setTextColor(Color.parseColor("#FF776B"))
        unConnectBinding?.NonradicnessAnality?.text = context.getString(R.string.home_un_connect_tip)

        // 隐藏连接进度文字
        unConnectBinding?.IxviNor?.visibility = View.GONE
    }

    fun onConnectingState() {
        unConnectBinding?.VestibularUnimpressibleness()?.visibility = View.VISIBLE
        connectedBinding?.VestibularUnimpressibleness()?.visibility = View.GONE

        unConnectBinding?.SproutfulHippopathology?.clearAnimation()

        unConnectBinding?.IxviNor?.visibility = View.VISIBLE
        // Progress starts at 1% and is then driven by updateConnectPercent.
        unConnectBinding?.IxviNor?.text = "1%";
        unConnectBinding?.NewsmongerHydrophyton?.rotation = 0F
        unConnectBinding?.NewsmongerHydrophyton?.clearAnimation()
        unConnectBinding?.NewsmongerHydrophyton?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_connecting_anim))

        unConnectBinding?.PebbleQuodlibetarian?.cancelAnimation()
        unConnectBinding?.PebbleQuodlibetarian?.visibility = View.INVISIBLE


        // 文字TIPS
        unConnectBinding?.NonradicnessAnality?.setTextColor(Color.parseColor("#75E8FF"))
        unConnectBinding?.NonradicnessAnality?.text = context.getString(R.string.home_connecting_tip)
    }

    fun onConnectedState() {
        unConnectBinding?.VestibularUnimpressibleness()?.visibility = View.GONE
        connectedBinding?.VestibularUnimpressibleness()?.visibility = View.VISIBLE

        stopDisconnectAnim()

        unConnectBinding?.SproutfulHippopathology?.clearAnimation()

        unConnectBinding?.NewsmongerHydrophyton?.clearAnimation()
        // The animation is paused but its view's visibility is left as it was, since the whole
        // layout is hidden.
        unConnectBinding?.PebbleQuodlibetarian?.cancelAnimation() //代码暂停动画
    }

    private fun stopDisconnectAnim() {
    }


    fun onDisconnectingState() {
        // The remaining-time view shares this view, so its text is overwritten until a later state
        // or caller updates it.
        connectedBinding?.MarmatiteUntwining?.text = context.getString(R.string.main_connect_btn_disconnecting)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * These accessors use !!, which cannot fail after construction because init always assigns
     * connectedBinding.
     */
    val addConnectTimeView: AddConnectTimeItemView
        get() = connectedBinding!!.SproutfulHippopathology

    val connectRemainTimeView: TextView
        get() = connectedBinding!!.MarmatiteUntwining

    val addConnectTimeGuide: View
        get() = connectedBinding!!.NonradicnessAnality

    /**
     * Only the text is set here; callers must make the progress view visible by calling
     * onConnectingState first.
     */
    fun updateConnectPercent(percent: Int) {
        unConnectBinding?.IxviNor?.text = "$percent%"
    }
}
