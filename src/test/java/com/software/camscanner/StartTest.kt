/*
 * Robolectric tests of the app's start. The first-launch test confirms the privacy dialog on the
 * splash. It then answers the storage permission request by granting both permissions and calling
 * the splash's result callback by hand. Finally it selects each bottom tab on Home and checks one
 * text per page. The second-launch test starts with the flag and permissions already set and
 * checks that no privacy dialog was added.
 */
package com.software.camscanner

import android.content.pm.PackageManager
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.software.camscanner.Screens.launch
import com.software.camscanner.Screens.secondLaunch
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.storage
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.HomeActivity
import com.software.camscanner.view.PrivacypolicyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the launcher intent opens the splash, the privacy dialog on first launch, then Home. Run alone, it prints the screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * This runs once per test instance, before the test method; JUnit makes a new instance for
     * each test.
     */
    init { Backend.start() }

    @Test
    fun firstLaunchShowsPolicyAsksForStorageThenHomeWithItsTabs() {
        val splash = launch()
        val dialog = waitFor { splash.supportFragmentManager.fragments.firstOrNull { it is PrivacypolicyDialogFragment } }
        println("[privacy dialog] " + Screens.texts(dialog.requireView()).joinToString(" | "))
        dialog.requireView().findViewById<Button>(R.id.confirmBtn).performClick()
        // Waits until the splash has requested permissions, then checks that the last one
        // requested is the last of storage.
        assertEquals(storage.last(), waitFor { shadowOf(splash).lastRequestedPermission }.requestedPermissions.last())
        val request = shadowOf(splash).lastRequestedPermission
        // Granting on the shadow application first keeps later permission checks in line with the
        // grant results passed to the callback.
        storage.forEach { shadowOf(app).grantPermissions(it) }
        // Robolectric only records a permission request, so the result is delivered by hand, with
        // one PERMISSION_GRANTED per requested permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(storage.size) { PackageManager.PERMISSION_GRANTED })

        val home = started(HomeActivity::class.java)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu
        assertEquals(listOf("识别", "文档", "我"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        show(home)
        val pages = (0 until tabs.size()).map { index ->
            home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = tabs.getItem(index).itemId
            // Selecting a tab must move the ViewPager to the same index; otherwise the page read
            // below would belong to another tab.
            assertEquals(index, pager.currentItem)
            // The adapter's item must be a Fragment whose view already exists, or requireView
            // throws.
            val page = pager.adapter!!.instantiateItem(pager, index) as Fragment
            Screens.texts(page.requireView()).also { println("[tab ${tabs.getItem(index).title}] " + it.joinToString(" | ")) }
        }
        // Each page is checked by one label, matched by index to the tab order asserted above.
        assertTrue(pages[0].contains("图片转PDF") && pages[1].contains("所有文档") && pages[2].contains("设置"))
    }

    @Test
    fun secondLaunchSkipsThePolicy() {
        val splash = secondLaunch()
        val home = started(HomeActivity::class.java)
        // This is checked after Home has started, so any dialog the splash had added by then would
        // be found.
        assertTrue(splash.supportFragmentManager.fragments.none { it is PrivacypolicyDialogFragment })
        show(home)
    }
}
