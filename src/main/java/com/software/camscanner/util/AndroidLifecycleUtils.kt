/*
 * Decides whether a page can still load images. A fragment is judged by its host activity, and a
 * non-activity context always passes. An activity passes only while it is neither finishing nor
 * destroyed, and null at any level gives false.
 */
package com.software.camscanner.util

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * 判断页面是否还可以加载图片
 * isDestroyed 需要 4.2 (API 17) 及以上
 */
object AndroidLifecycleUtils{

    fun canLoadImage(fragment: Fragment?): Boolean
    {
        fragment?:return false
        return canLoadImage(activity = fragment.activity)
    }

    fun canLoadImage(context: Context?): Boolean {

       return when(context) {
            null -> false
            else ->
                if (context !is Activity){
                    true
                }else {
                    canLoadImage(activity = context)
                }
        }
    }

    fun canLoadImage (activity: Activity?): Boolean {
        activity?:return false
        val isDestroyed =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed
        return !isDestroyed && !activity.isFinishing
    }




}
