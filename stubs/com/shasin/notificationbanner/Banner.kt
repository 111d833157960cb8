// Stands in for NotificationBanner (com.shasin.notificationbanner), which no registry here serves:
// shows the given layout in a popup across the top (or bottom) of the activity's window, or just
// below the given view, until it is dismissed.
package com.shasin.notificationbanner

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

class Banner private constructor(private val anchor: View?, private val position: Int, private val belowView: Boolean, private val view: View?) {
    val bannerView: View get() = view ?: throw IllegalStateException("No banner made yet")

    private var popup: PopupWindow? = null

    fun show() {
        val anchor = anchor ?: return
        val bannerView = view ?: return
        dismissBanner()
        val window = PopupWindow(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (belowView) window.showAsDropDown(anchor)
        else window.showAtLocation(anchor.rootView, if (position == BOTTOM) Gravity.BOTTOM else Gravity.TOP, 0, 0)
        popup = window
    }

    fun dismissBanner() {
        popup?.dismiss()
        popup = null
    }

    companion object {
        const val TOP = 0
        const val BOTTOM = 1
        private var instance = Banner(null, TOP, false, null)

        /** The banner made last (one with nothing to show before any is made). */
        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun make(view: View, activity: Activity, position: Int, @LayoutRes layout: Int, belowView: Boolean): Banner {
            val bannerView = LayoutInflater.from(activity).inflate(layout, null)
            return Banner(view, position, belowView, bannerView).also { instance = it }
        }
    }
}
