/*
 * Home screen whose bottom navigation bar drives a three-page ViewPager. Selecting a tab resets
 * all icons, highlights the chosen one, switches the page and sets the status bar colour. It also
 * starts the Baidu OCR access token from a license file chosen by channel, and releases OCR on
 * destroy. Activity results are passed to the adapter's fragments. A second back press within
 * three seconds exits.
 */
package com.software.camscanner.activity

import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.adapter.MainViewPagerAdapter
import com.software.camscanner.util.AppUtil
import com.software.camscanner.view.MainToastView
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    private var adapter: MainViewPagerAdapter? = null
    private var exitDetector: ExitDetector? = null

    override fun bindLayout(): Int {
        return R.layout.activity_home
    }

    private fun setHomeStatusBarColor() {
        if (AppUtil.isSelfChannel(this)) {
            setStatusBar(R.color.common_3E557D)
        } else {
            setStatusBar(android.R.color.white)
        }
    }

    override fun initData() {
        setHomeStatusBarColor()
        exitDetector = ExitDetector(this)
        // A null tint keeps the drawables' own colours, so swapping nor and pre icons is what
        // shows selection.
        bottom_nav_view.itemIconTintList = null
        bottom_nav_view.setOnNavigationItemSelectedListener(this)
        adapter = MainViewPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // Keeps every page alive off screen, so pages are not destroyed when moving between tabs.
        viewPager.offscreenPageLimit = adapter!!.count

        // All icons start in the normal state, then tab1 is highlighted to match page 0, which is
        // shown first.
        resetItemIcon()
        bottom_nav_view.menu.findItem(R.id.tab1).setIcon(R.drawable.tabbar_shibie_ico_pre)


        initAccessTokenLicenseFile()
    }

    private fun resetItemIcon() {
        bottom_nav_view.menu.findItem(R.id.tab1).setIcon(R.drawable.tabbar_shibie_ico_nor)
        bottom_nav_view.menu.findItem(R.id.tab2).setIcon(R.drawable.tabbar_wendang_ico_nor)
        bottom_nav_view.menu.findItem(R.id.tab3).setIcon(R.drawable.tabbar_me_ico_nor)

    }

    override fun onBackPressed() {
        exitDetector?.onBackPressed()
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    // Returning true lets the view mark the item selected. An unknown id returns false after the
    // icons were already reset.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        resetItemIcon()
        when (item.itemId) {
            R.id.tab1 -> {
                // Tab 1 reuses the channel-dependent colour from initData; the other tabs use
                // fixed colours.
                setHomeStatusBarColor()
                viewPager.currentItem = 0
                item.setIcon(R.drawable.tabbar_shibie_ico_pre)
                return true
            }
            R.id.tab2 -> {
                setStatusBar(android.R.color.white)
                viewPager.currentItem = 1
                item.setIcon(R.drawable.tabbar_wendang_ico_pre)
                return true
            }
            R.id.tab3 -> {
                setStatusBar(R.color.common_5C8EF3)
                viewPager.currentItem = 2
                item.setIcon(R.drawable.tabbar_me_ico_pre)
                return true
            }

        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each result to every fragment in the adapter's list, in list order.
        val fragments = adapter?.fragments
        if (fragments?.isNotEmpty()!!) {
            for (fragment in fragments!!) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        OCR.getInstance(this).release()
    }

    // The license name depends on channel. Success sets hasGotToken, and errors are only printed.
    private fun initAccessTokenLicenseFile() {
        val licenseFile = if (AppUtil.isSelfChannel(this)) {
            "aip2.license"
        } else {
            "aip.license"
        }
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken) {
                val token = accessToken.accessToken
                hasGotToken = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
            }
        }, licenseFile, applicationContext)
    }

    private var hasGotToken = false

    private class ExitDetector(private val activity: HomeActivity) {
        private var mLastBackPressed: Long = 0

        /**
         * A press more than TIME ms after the last recorded one records the time and shows a
         * toast; a press within TIME ms finishes. For example, presses at 0 and 2500 ms exit,
         * while presses at 0 and 3500 ms show the toast twice.
         */
        fun onBackPressed() {
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - mLastBackPressed > TIME) {
                mLastBackPressed = timeMillis
                MainToastView.makeText(activity, "再按一次退出app", Toast.LENGTH_SHORT).show()
            } else {
                activity.finish()
            }
        }

        companion object {
            private const val TIME = 3000
        }
    }
}
