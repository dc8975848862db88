/*
 * Frequently asked questions screen that relabels the title-bar right button, makes it visible and
 * has it open FeedbackActivity.
 */
package com.software.camscanner.my.activity

import android.content.Intent
import android.view.View

import com.software.base.BaseActivity
import com.software.camscanner.R

/**
 * 常见问题
 */
class QuestionListActivity : BaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_question_list
    }

    override fun initData() {
        title = "常见问题"
        getRightTv().visibility = View.VISIBLE
        getRightTv().text = "意见反馈"
        getRightTv().setOnClickListener {
            // Starts the feedback screen without asking for a result.
            val intent = Intent(this, FeedbackActivity::class.java)
            startActivity(intent)
        }
    }
}
