/*
 * Application entry point that sets up the SDKs in onCreate. AppUtil.isSelfChannel chooses between
 * two sets of keys. It then registers AppLifecycle so the API token is refreshed each time an
 * activity is created.
 */
package com.software.camscanner

import com.software.base.BaseApplication
import com.software.base.util.CommUtil
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.LocalFileManager
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.youdao.sdk.app.YouDaoApplication

class App : BaseApplication() {

    companion object {
        private const val BUGLY_ID = "YOUR_BUGLY_APP_ID"
        private const val YOUDAO_ID = "YOUR_YOUDAO_APP_KEY"
        private const val YOUDAO_ID2 = "YOUR_YOUDAO_APP_KEY_2"
        private const val UMENG_ID = "YOUR_UMENG_APP_KEY"

        private const val WX_APPID = "YOUR_WECHAT_APP_ID"
        private const val WX_APPSECRET = "YOUR_WECHAT_APP_SECRET"


        private const val WX_APPID2 = ""
        private const val WX_APPSECRET2 = ""

        /**
         * Uses the same channel check as onCreate uses for the secret, so the id and the secret
         * passed to PlatformConfig come from one pair.
         */
        fun getWXAppId(): String {
            return if (AppUtil.isSelfChannel(instance)) {
                WX_APPID2
            } else {
                WX_APPID
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initBugly(BUGLY_ID)
        MMKV.initialize(this)
        YouDaoApplication.init(this, if (AppUtil.isSelfChannel(this)) YOUDAO_ID2 else YOUDAO_ID)
        // ONLY_CACHE is set before init so LocalFileManager already has it when it starts.
        LocalFileManager.ONLY_CACHE = true
        LocalFileManager.init(this)
        UMConfigure.init(this, UMENG_ID, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        // Umeng logging is on only for debuggable builds.
        UMConfigure.setLogEnabled(CommUtil.isApkInDebug(this))

        PlatformConfig.setWeixin(getWXAppId(), if (AppUtil.isSelfChannel(this)) "" else WX_APPSECRET)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        registerActivityLifecycleCallbacks(AppLifecycle())
    }
}
