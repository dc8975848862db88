/*
 * Base screen that fixes the setup order for subclasses: onCreate inflates the layout from
 * bindLayout, installs the custom top bar, runs initData, and then styles the status bar white
 * unless isShowStatusBar is overridden to return false. The activity is also a coroutine scope on
 * the main thread, cancelled in onDestroy, so coroutines launched from it stop with the screen.
 * Title, back button and right-hand views are found by id in the top bar layout.
 */
package com.software.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.software.base.util.StatusBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * BaseActivity
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    protected abstract fun bindLayout(): Int

    protected abstract fun initData()

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before initActionBar and initData, because both look up
        // views by id.
        setContentView(bindLayout())
        initActionBar()
        initData()
        if (isShowStatusBar()) {
            setStatusBar(android.R.color.white)
        }
    }

    open fun setStatusBar(color: Int) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, isFitSystemWIndows())
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarColor(this, color)
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * 是否显示状态栏
     */
    open fun isShowStatusBar(): Boolean {
        return true
    }

    open fun isFitSystemWIndows(): Boolean {
        return true
    }

    /**
     * 自定义actionbar 透明
     */
    private fun initActionBar() {
        val actionBar = supportActionBar
        // Showing only the custom view replaces the default title and home button with
        // top_bar_view.
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(R.layout.top_bar_view)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar?.elevation = 0F
        }

        val view = findViewById<ImageView>(R.id.backIv)
        view?.setOnClickListener {
            onBackPressed()
        }
    }

    protected fun setTitle(title: String?) {
        val tv = findViewById<TextView>(R.id.titleTv)
        tv?.text = title
    }

    /**
     * Keeps the framework title and the custom top bar text in step.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        findViewById<TextView>(R.id.titleTv)?.text = title
    }

    protected fun getRightTv(): TextView {
        return findViewById(R.id.right_tv)
    }

    protected fun getRightIv(): ImageView {
        return findViewById(R.id.rightIv)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
