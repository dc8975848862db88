/*
 * Guide screen that only inflates activity_guide and loads no data.
 */
package com.software.camscanner.activity

import com.software.base.BaseActivity
import com.software.camscanner.R

class GuideActivity : BaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
    }
}
