/*
 * Process-wide setup: onCreate stores the instance in a static field for code without a Context,
 * plants the LogTree logger and initialises the utility library, while attachBaseContext installs
 * MultiDex first. Crash reporting starts only if a subclass calls initBugly.
 */
package com.software.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import timber.log.Timber

/**
 * BaseApplication
 */
open class BaseApplication : Application() {

    companion object {
        var instance: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(LogTree())
        Utils.init(this)
    }

    /**
     * 初始化bugly
     */
    protected fun initBugly(appId: String) {
        CrashReport.initCrashReport(this, appId, false)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
