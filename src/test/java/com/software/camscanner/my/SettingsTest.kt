package com.software.camscanner.my

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.texts
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.HomeActivity
import com.software.camscanner.activity.ShowTxtActivity
import com.software.camscanner.activity.SplashActivity
import com.software.camscanner.my.activity.SettingActivity
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.dao.UserRoomDatabase
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: the Me tab's 设置 row opens SettingActivity; its policy link and its log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun logOutDeletesTheStoredUsers() {
        UserCacheData.user = User().apply { id = 7; name = "微信用户"; token = "t" }.also { UserCacheData.insertUser(it) }
        val settings = settings()
        assertTrue(show(settings).contains("v" + app.packageManager.getPackageInfo(app.packageName, 0).versionName))

        settings.findViewById<View>(R.id.loginOutBtn).performClick()
        waitFor { settings.isFinishing.takeIf { it } }
        assertNull(UserCacheData.user)
        assertTrue(UserRoomDatabase.getDatabase(app).userDao().loadAllUsers().isEmpty())
    }

    @Test
    fun privacyPolicyShowsTheAssetText() {
        settings().findViewById<View>(R.id.tv3).performClick()
        val policy = started(ShowTxtActivity::class.java)
        val text = app.assets.open("privacy_policy.txt").bufferedReader().use { it.readText() }
        waitFor { policy.findViewById<TextView>(R.id.showTxtTv).text.toString().takeIf { it == text } }
    }

    /** From the launcher to the 我 tab, then its 设置 row. */
    private fun settings(): SettingActivity {
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("KEY_FIRST_LOGIN", false)
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).forEach { shadowOf(app).grantPermissions(it) }
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val home = started(HomeActivity::class.java)
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 2
        val rows = (pager.adapter!!.instantiateItem(pager, 2) as Fragment).requireView().findViewById<RecyclerView>(R.id.view_recylerview)
        waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "设置" in texts(it) } }.performClick()
        return started(SettingActivity::class.java)
    }

    private fun <T : Activity> started(type: Class<T>): T {
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
