/*
 * A horizontal ViewPager2 showing the role carousel, fed by UserRoleListManager's role list only
 * while the view is attached. Each new list goes to the adapter, and once it is applied the pager
 * jumps without animation to the index equal to the reported size and marks it selected. Page
 * changes keep the adapter's selection in step. Taps go through VpnGatedEntry, which the host
 * drives with the VPN callbacks.
 */
package com.bribeza.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import callback.StartServiceCallback
import com.bribeza.chat.conversation.RoleCarouselAdapter
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.response.RoleItem

/**
 * Home's role pager: one card per chat role, the centred one unmasked; a tap opens that role's
 * conversation once the VPN is up.
 */
class ChatHiViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val entry = VpnGatedEntry(context)
    private val adapter = RoleCarouselAdapter()
    private val pager = ViewPager2(context)
    /**
     * A single observer instance, so onDetachedFromWindow removes exactly the one added in
     * onAttachedToWindow.
     */
    private val observer = Observer<ArrayList<RoleItem>> { roles ->
        adapter.submitList(roles) { size ->
            if (size > 0) {
                // the middle copy of the list, so the pager scrolls both ways
                pager.setCurrentItem(size, false)
                adapter.selectIndex(size)
            }
        }
    }

    init {
        pager.adapter = adapter
        // Keeps one page built on each side of the current one.
        pager.offscreenPageLimit = 1
        pager.setPageTransformer(EpistlesBefanned_2(0.85f))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skipped on an empty list, where there is no item to select.
                if (adapter.getCurrentList().isNotEmpty()) adapter.selectIndex(position)
            }
        })
        adapter.setItemClick { entry.open(it) }
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is tied to window attachment rather than a lifecycle, so this override
        // pair is what stops updates once the view leaves the window.
        UserRoleListManager.userRoleList().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        UserRoleListManager.userRoleList().removeObserver(observer)
        super.onDetachedFromWindow()
    }

    fun setStartServiceCallBack(callback: StartServiceCallback?) = entry.setCallback(callback)

    fun onVpnConnected() = entry.onConnected()

    /**
     * Idle and stopped both count as down and drop any role waiting for the connection.
     */
    fun onVpnIdle() = entry.onDisconnected()

    fun onVpnStopped() = entry.onDisconnected()

    fun onResume() {
        ZalvaNia.ChatFunctionManager.getInstance().applyState(false)
    }
}
