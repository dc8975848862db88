/*
 * Shows the about screen with the app name, the version and two links styled with HTML font tags.
 * The privacy policy view opens ShowTxtActivity with index 0, and the user agreement view opens it
 * with index 1.
 */
package com.software.camscanner.my.activity

import android.content.Context
import android.content.pm.PackageManager
import android.text.Html
import android.widget.TextView

import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.activity.ShowTxtActivity

/**
 * 关于我们
 */
class AboutActivity : BaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_about
    }

    override fun initData() {
        title = "关于我们"
        findViewById<TextView>(R.id.textView).setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(this, 0)
        }
        findViewById<TextView>(R.id.textView3).setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(this, 1)
        }

        val mAbout = findViewById<TextView>(R.id.textView4)
        // The version string resource is formatted with this package's versionName, or with an
        // empty string if the lookup fails.
        mAbout.text = getString(R.string.version, getAppVersionName(this))

        val appname = findViewById<TextView>(R.id.appName)
        // The title shown is the app_name resource with a fixed suffix appended.
        val appNameStr = getString(R.string.app_name) + "OCR扫描"
        appname.text = appNameStr

        val prpt = "<font color=#333333>《</font>" +
                "<font color=#357FFF>隐私政策</font>" +
                "<font color=#333333>》</font>"
        val mTvPrivacy = findViewById<TextView>(R.id.textView)
        // Html.fromHtml turns the font tags into coloured spans, colouring the brackets and the
        // title differently. It replaces the layout's text on the view whose click listener was
        // set above.
        mTvPrivacy.text = Html.fromHtml(prpt)

        val user = "<font color=#333333>《</font>" +
                "<font color=#357FFF>用户协议</font>" +
                "<font color=#333333>》</font>"
        val mTvuser = findViewById<TextView>(R.id.textView3)
        mTvuser.text = Html.fromHtml(user)
    }

    /**
     * Looks up versionName through PackageManager for this app's own package. Returns an empty
     * string when the package is not found.
     */
    private fun getAppVersionName(context: Context): String {
        var s = ""
        try {
            val pm = context.applicationContext.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            s = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return s
    }

}
