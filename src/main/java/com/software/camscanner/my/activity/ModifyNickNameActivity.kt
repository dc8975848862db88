/*
 * Nickname edit screen that shows the title-bar right button and fills the clearable input with
 * the name of the User passed in the intent.
 */
package com.software.camscanner.my.activity

import android.view.View

import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.my.dao.User
import com.software.camscanner.view.ClearEditText

/**
 * 修改昵称
 */
class ModifyNickNameActivity : BaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_modify_nickname
    }

    override fun initData() {
        title = "修改昵称"
        getRightTv().visibility = View.VISIBLE
        getRightTv().setOnClickListener {
        }
        // The extra is keyed by the User class's simple name and must be present, since casting a
        // missing extra to User throws.
        val user = intent.getSerializableExtra(User::class.java.simpleName) as User
        findViewById<ClearEditText>(R.id.et).setText(user.name)
    }
}
