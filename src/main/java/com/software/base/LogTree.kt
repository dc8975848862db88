/*
 * Timber tree that sends every message to Logcat at info level under its own tag, putting
 * priority, original tag and exception message into the text.
 */
package com.software.base

import android.util.Log
import com.software.base.util.CommUtil
import timber.log.Timber

class LogTree : Timber.DebugTree() {

    companion object {
        private val TAG = LogTree::class.simpleName
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.i(TAG, "priority: $priority tag: $tag message: $message exception: ${t?.message}")
    }

    override fun isLoggable(priority: Int): Boolean {
        // Needs BaseApplication.instance, which is set before this tree is planted, and logs only
        // when CommUtil.isApkInDebug is true.
        val context = BaseApplication.instance!!.applicationContext
        return CommUtil.isApkInDebug(context)
    }
}
