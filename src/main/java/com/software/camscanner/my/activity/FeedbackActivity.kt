/*
 * Feedback screen that only supplies its layout and sets the title.
 */
package com.software.camscanner.my.activity

import com.software.base.BaseActivity
import com.software.camscanner.R

/**
 * 反馈
 */
class FeedbackActivity : BaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_feed_back
    }

    override fun initData() {
        title = "意见反馈"
    }
}
