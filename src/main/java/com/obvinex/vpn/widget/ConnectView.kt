/*
 * Home-screen connection widget that stacks two inflated layouts and toggles which one is visible:
 * one for the unconnected and connecting states, one for the connected state. Callers drive it
 * through the state methods as the connection changes, and through updateConnectPercent while
 * connecting. Button taps pass a click check before reaching the registered ConnectListener. The
 * connected layout's time views are exposed as properties so outside code can fill them.
 */
package com.obvinex.vpn.widget

import AldeFen.HomeConnectViewBinding
import AldeFen.HomeUnconnectViewBinding
import OverprecisenessBastion.VestibularUnimpressibleness_2
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obvinex.fast.vpn.R
import com.obvinex.vpn.gottime.AddConnectTimeItemView

class ConnectView : FrameLayout {

    /**
     * Both bindings are assigned in init, which every constructor runs, so they are non-null after
     * construction and the getters' assertions hold.
     */
    private var unConnectBinding: HomeUnconnectViewBinding? = null
    private var connectedBinding: HomeConnectViewBinding? = null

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
        // Both layouts are added to this frame and overlap. The unconnected, connecting and
        // connected methods each make one layout VISIBLE and the other GONE.
        var binding = HomeUnconnectViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root);
        unConnectBinding = binding

        var binding2 = HomeConnectViewBinding.inflate(LayoutInflater.from(context))
        addView(binding2.root);
        connectedBinding = binding2

        binding.connectButton.setOnClickListener {
            // When this check on the tapped view returns true, the tap is dropped and the listener
            // is not called.
            if (VestibularUnimpressibleness_2.VestibularUnimpressibleness(it)) return@setOnClickListener
            connectListener?.onConnectClick()
        }

        binding2.disconnectButton.setOnClickListener {
            if (VestibularUnimpressibleness_2.VestibularUnimpressibleness(it)) return@setOnClickListener
            connectListener?.onConnectedClick()
        }

        // The guide view's pivot is derived from half the screen width. On a 1080-pixel-wide
        // screen the radius is 540, pivotX is 270 and pivotY is 386 * 540 / 230 * 0.6, about
        // 543.8.
        val mInnerSmallRadius = (ScreenUtils.getScreenWidth() / 2).toFloat()
        binding2.addTimeGuideView.pivotX = mInnerSmallRadius / 2f
        binding2.addTimeGuideView.pivotY = 386f * mInnerSmallRadius / 230 * 0.6f

        onUnConnectState()
    }

    fun setConnectListener(listener: ConnectListener) {
        this.connectListener = listener
    }

    fun onUnConnectState() {
        unConnectBinding?.root?.visibility = View.VISIBLE;
        connectedBinding?.root?.visibility = View.GONE;

        stopDisconnectAnim()

        unConnectBinding?.connectButton?.clearAnimation()
        unConnectBinding?.connectButton?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_connect_anim))

        unConnectBinding?.ivRocket?.clearAnimation()
        // The rocket angle is set to 45 here and to 0 in onConnectingState, so each state sets its
        // own angle rather than relying on the previous one.
        unConnectBinding?.ivRocket?.rotation = 45F
        unConnectBinding?.lottieAnim?.visibility = View.VISIBLE
        unConnectBinding?.lottieAnim?.playAnimation()

        unConnectBinding?.connectStatusView?.setTextColor(Color.parseColor("#FF776B"))
        unConnectBinding?.connectStatusView?.text = context.getString(R.string.home_un_connect_tip)

        // 隐藏连接进度文字
        unConnectBinding?.tvConnectingPercent?.visibility = View.GONE
    }

    fun onConnectingState() {
        unConnectBinding?.root?.visibility = View.VISIBLE
        connectedBinding?.root?.visibility = View.GONE

        unConnectBinding?.connectButton?.clearAnimation()

        unConnectBinding?.tvConnectingPercent?.visibility = View.VISIBLE
        // The progress text restarts at 1% each time this state is entered; updateConnectPercent
        // overwrites it afterwards.
        unConnectBinding?.tvConnectingPercent?.text = "1%";
        unConnectBinding?.ivRocket?.rotation = 0F
        unConnectBinding?.ivRocket?.clearAnimation()
        unConnectBinding?.ivRocket?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_connecting_anim))

        unConnectBinding?.lottieAnim?.cancelAnimation()
        unConnectBinding?.lottieAnim?.visibility = View.INVISIBLE


        // 文字TIPS
        unConnectBinding?.connectStatusView?.setTextColor(Color.parseColor("#75E8FF"))
        unConnectBinding?.connectStatusView?.text = context.getString(R.string.home_connecting_tip)
    }

    fun onConnectedState() {
        // Only visibility and animations change here. The connected layout's texts are left for
        // callers to set through the exposed views.
        unConnectBinding?.root?.visibility = View.GONE
        connectedBinding?.root?.visibility = View.VISIBLE

        stopDisconnectAnim()

        unConnectBinding?.connectButton?.clearAnimation()

        unConnectBinding?.ivRocket?.clearAnimation()
        unConnectBinding?.lottieAnim?.cancelAnimation() //代码暂停动画
    }

    private fun stopDisconnectAnim() {
    }


    fun onDisconnectingState() {
        // Only the remaining-time text changes; layout visibility stays as the previous state left
        // it.
        connectedBinding?.tvConnectRemainTime?.text = context.getString(R.string.main_connect_btn_disconnecting)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    val addConnectTimeView: AddConnectTimeItemView
        get() = connectedBinding!!.addConnectTimeView

    val connectRemainTimeView: TextView
        get() = connectedBinding!!.tvConnectRemainTime

    val addConnectTimeGuide: View
        get() = connectedBinding!!.addTimeGuideView

    fun updateConnectPercent(percent: Int) {
        // The value is not clamped, so 150 is shown as 150%.
        unConnectBinding?.tvConnectingPercent?.text = "$percent%"
    }
}
