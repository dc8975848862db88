/*
 * Reaches SettingActivity through the Me tab's 设置 row and checks its version line, its log out and
 * its privacy policy link. Log out must clear both the cached user and the stored user table. The
 * policy screen must show privacy_policy.txt from the assets unchanged.
 */
package com.software.camscanner.my

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens.home
import com.software.camscanner.Screens.row
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.ShowTxtActivity
import com.software.camscanner.my.activity.SettingActivity
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.dao.UserRoomDatabase
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the Me tab's 设置 row opens SettingActivity; its policy link and its log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun logOutDeletesTheStoredUsers() {
        // The user is both cached and inserted, so log out has something to remove from each
        // place.
        UserCacheData.user = User().apply { id = 7; name = "微信用户"; token = "t" }.also { UserCacheData.insertUser(it) }
        val settings = settings()
        // The version line is "v" followed by the installed package's versionName.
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
        // Passes only when the shown text equals the whole asset file.
        waitFor { policy.findViewById<TextView>(R.id.showTxtTv).text.toString().takeIf { it == text } }
    }

    /** From the launcher to the 我 tab, then its 设置 row. */
    private fun settings(): SettingActivity {
        val pager = home().findViewById<ViewPager>(R.id.viewPager)
        // Page 2 is the Me tab, and its rows are matched by the 设置 label rather than by position.
        pager.currentItem = 2
        val rows = (pager.adapter!!.instantiateItem(pager, 2) as Fragment).requireView().findViewById<RecyclerView>(R.id.view_recylerview)
        row(rows, "设置").performClick()
        return started(SettingActivity::class.java)
    }
}
