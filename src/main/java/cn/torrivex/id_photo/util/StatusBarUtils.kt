/*
 * Adjusts the host activity's status bar through the window and the decor view's
 * systemUiVisibility flags: see-through with content laid under it, dark or light icons, and its
 * height for padding.
 */
package cn.torrivex.id_photo.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /**
     * Lets the content draw under a transparent status bar; screens then pad themselves with a
     * filler view of getStatusBarHeight.
     */
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        // Assignment replaces every earlier flag, the light-status-bar bit included, so call
        // setStatusBarFontIconDark after this.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * dark = true draws the status bar's text and icons dark, for light backgrounds.
     */
    fun setStatusBarFontIconDark(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears just that bit; the layout flags set by transparentStatusBar stay.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * The system's status_bar_height dimen in pixels, or 0 where the system has none.
     */
    fun getStatusBarHeight(context: Context): Int {
        // Looked up by name at runtime; getIdentifier returns 0 when nothing matches.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
