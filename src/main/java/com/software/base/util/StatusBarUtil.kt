/*
 * Adjusts an activity's status bar through its window. transparencyBar overwrites the whole
 * systemUiVisibility value while StatusBarLightMode only adds a flag, so light mode must be set
 * after transparencyBar or its flag is lost.
 */
package com.software.base.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * 状态栏工具类
 */
object StatusBarUtil {

    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        // Only the activity's layout root, the content frame's first child, changes; with no child
        // yet nothing happens.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        if (content.childCount > 0) {
            content.getChildAt(0).fitsSystemWindows = fitSystemWindows
        }
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    fun transparencyBar(activity: Activity) {
        val window = activity.window
        // statusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence both flag changes around it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * colorId is a colour resource id, not a colour value.
     */
    fun setStatusBarColor(activity: Activity, colorId: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }

    /**
     * Dark status bar icons, for light bar colours.
     */
    fun StatusBarLightMode(activity: Activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks the platform dimension up by name; an id of 0 means not found and gives 0 instead
        // of an exception.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
