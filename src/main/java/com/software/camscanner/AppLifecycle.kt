/*
 * Copies the cached user token into ApiSource.sTOKEN each time any activity is created, so
 * requests from a new screen use the stored token. All other callbacks do nothing.
 */
package com.software.camscanner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.software.camscanner.my.UserCacheData
import com.software.network.ApiSource

class AppLifecycle :Application.ActivityLifecycleCallbacks{
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Calling toString on a null token stores the text "null", not null.
        ApiSource.sTOKEN = UserCacheData.token().toString()
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
