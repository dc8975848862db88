/*
 * Checks that ModifyProfileActivity, started with a User extra, fills its name and sex labels. It
 * also checks that the screen opens ModifyNickNameActivity prefilled with that name and applies
 * the choice made in SelectSexFragment to the sex label.
 */
package com.software.camscanner.my

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.software.camscanner.R
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.texts
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.my.activity.ModifyNickNameActivity
import com.software.camscanner.my.activity.ModifyProfileActivity
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.fragment.SelectSexFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ModifyProfileActivity has no entry point: started with a User, it shows it and opens the nickname screen and the sex dialog. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun profileShowsTheUserAndOpensNicknameAndSex() {
        val user = User().apply { name = "微信用户"; gender = "男" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModifyProfileActivity::class.java)
            .putExtra(User::class.java.simpleName, user)
        val profile = Robolectric.buildActivity(ModifyProfileActivity::class.java, intent).setup().get()
        assertEquals("微信用户", profile.findViewById<TextView>(R.id.user_name_Tv2).text.toString())
        assertEquals("男", profile.findViewById<TextView>(R.id.user_sex2).text.toString())
        show(profile)

        profile.findViewById<TextView>(R.id.user_name_Tv).performClick()
        // The nickname screen is built from the intent the profile started for a result, and its
        // field must hold the current name.
        val nickname = Robolectric.buildActivity(ModifyNickNameActivity::class.java, shadowOf(profile).nextStartedActivityForResult.intent).setup().get()
        assertEquals("微信用户", nickname.findViewById<TextView>(R.id.et).text.toString())

        profile.findViewById<TextView>(R.id.user_sex).performClick()
        // The dialog is taken once its view exists, and it must list the two sexes followed by 取消.
        val sex = waitFor { profile.supportFragmentManager.fragments.firstOrNull { it is SelectSexFragment && it.view != null } }
        assertEquals(listOf("男", "女", "取消"), texts(sex.requireView()))
        // Picking 女 updates the profile's label at once, with no other activity involved.
        sex.requireView().findViewById<TextView>(R.id.femaleTv).performClick()
        assertEquals("女", profile.findViewById<TextView>(R.id.user_sex2).text.toString())
    }
}
