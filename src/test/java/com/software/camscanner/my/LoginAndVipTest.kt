/*
 * Exercises WeChat login and VIP purchase against a local Backend that each test instance starts.
 * Login registers an account through UMShareAPI.registerAccount and installs the com.tencent.mm
 * package. The test then checks that the returned token lands in UserCacheData, in
 * ApiSource.sTOKEN and in the user table, and that an authenticated bill request succeeds.
 * Purchase loads the plan grid from the backend, routes a logged-out buyer through LoginActivity
 * for a result, and ends in the payment failure dialog. The @After hook clears the registered
 * account and the stored users, so one test's login does not carry into the next.
 */
package com.software.camscanner.my

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens.dialog
import com.software.camscanner.Screens.next
import com.software.camscanner.Screens.secondLaunch
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.texts
import com.software.camscanner.Screens.toast
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.HomeActivity
import com.software.camscanner.my.activity.LoginActivity
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.my.fragment.MeFragment
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.pay.adapter.BuyVIPGridAdapter
import com.software.camscanner.pay.fragment.PayDialogFragment
import com.software.love.my.fragment.PayFailFragment
import com.software.network.ApiSource
import com.software.network.Repository
import com.software.network.pojo.BillResult
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 9 and 10 against the backend stand-in: log in with WeChat from the Me tab, and buy VIP from its plan list. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginAndVipTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Kept so a test can pause and resume the home activity and make the Me tab reload.
     */
    private lateinit var homeController: ActivityController<HomeActivity>

    /**
     * JUnit builds a new instance for each test, so the backend is started before every one.
     * backendDownShowsServerError stops it and starts it again.
     */
    init { Backend.start() }

    @After
    fun logOut() {
        // Unregistering the account, deleting stored users and clearing the cached user undo
        // everything signIn leaves behind.
        UMShareAPI.registerAccount(null)
        UserCacheData.deleteAllUsers()
        UserCacheData.user = null
    }

    @Test
    fun logInFromTheMeTabAsksToInstallWeChatThenStoresTheTokenAndSendsItAsBearer() {
        val home = home()
        meTab(home).requireView().findViewById<View>(R.id.avaterIv).performClick()
        val login = started(LoginActivity::class.java)
        login.findViewById<View>(R.id.weixinTv).performClick()
        // Without the WeChat package installed, the login tap only shows this toast.
        assertEquals("请先安装微信客户端", waitFor { toast() })

        signIn(login)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val token = UserCacheData.user!!.token!!
        // The same token must be in the cache, in the API layer and in the single stored user row.
        assertEquals(token, ApiSource.sTOKEN)
        assertEquals(token, UserRoomDatabase.getDatabase(app).userDao().loadAllUsers().single().token)
        var bill: BillResult? = null
        // Repository.bill() is suspending, so it runs in MainScope and the test polls for its
        // result; code 0 means the backend accepted the request.
        MainScope().launch { bill = Repository.bill() }
        assertEquals(0, waitFor { bill }.code)

        // Only after a pause and resume does the Me tab show the registered nickname.
        homeController.pause().resume()
        waitFor { texts(meTab(home).requireView()).takeIf { "微信用户" in it } }
    }

    @Test
    fun buyingShowsTheBackendPlansAsksToLogInThenPayFailsAndTheUserStaysNonVip() {
        meTab(home()).requireView().findViewById<View>(R.id.openVipIv).performClick()
        val pay = started(PayActivity::class.java)
        val grid = pay.findViewById<RecyclerView>(R.id.buy_vip_rv)
        val plans = waitFor { (grid.adapter as BuyVIPGridAdapter).data.takeIf { it.isNotEmpty() } }
        // Four plans must arrive in this order with the first preselected, laid out in one row of
        // four columns.
        assertEquals(listOf("1个月", "3个月", "12个月", "永久"), plans.map { it.time })
        assertEquals(listOf(true, false, false, false), plans.map { it.isSelect })
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)

        pay.findViewById<Button>(R.id.buyVIPBtn).performClick()
        // Buying while logged out starts LoginActivity for a result. Feeding that result back to
        // PayActivity lets the purchase go on to the payment dialog.
        val forLogin = shadowOf(pay).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, forLogin.intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, forLogin.intent).setup().get()
        signIn(login)
        shadowOf(pay).receiveResult(forLogin.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)

        // The payment dialog names the preselected 1个月 plan. WeChat pay then fails, and the user
        // must not become VIP.
        val dialog = dialog<PayDialogFragment>(pay)
        assertTrue(texts(dialog.requireView()).contains("1个月"))
        dialog.requireView().findViewById<View>(R.id.wxPayTv).performClick()
        dialog<PayFailFragment>(pay)
        assertFalse(UserCacheData.isVip())
    }

    @Test
    fun backendDownShowsServerError() {
        // The finally block restarts the backend even if the toast never appears.
        Backend.stop()
        try {
            Robolectric.buildActivity(PayActivity::class.java).setup()
            waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == "服务器异常" } }
        } finally {
            Backend.start()
        }
    }

    private fun home(): HomeActivity {
        secondLaunch()
        // The controller is built from the HomeActivity intent that next() returns after
        // secondLaunch, and is kept in homeController for later pause and resume.
        homeController = Robolectric.buildActivity(HomeActivity::class.java, next(HomeActivity::class.java)).setup()
        return homeController.get()
    }

    /** Opens the 我 tab. */
    private fun meTab(home: HomeActivity): MeFragment {
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // Setting currentItem selects the 我 page, and instantiateItem then yields its MeFragment.
        pager.currentItem = 2
        return pager.adapter!!.instantiateItem(pager, 2) as MeFragment
    }

    /** WeChat is installed (unsigned, so the pay SDK can't reach it) and signs in a registered account; LoginActivity logs in with the backend and finishes. */
    private fun signIn(login: LoginActivity) {
        // The registered name is the nickname the Me tab later shows.
        UMShareAPI.registerAccount(mapOf("openid" to "openid-1", "uid" to "union-1", "name" to "微信用户", "gender" to "男", "accessToken" to "access-1"))
        // Installing com.tencent.mm, with an empty signature array, lets the next tap proceed to
        // login instead of the install prompt.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf() })
        login.findViewById<View>(R.id.weixinTv).performClick()
        waitFor { login.isFinishing.takeIf { it } }
    }
}
