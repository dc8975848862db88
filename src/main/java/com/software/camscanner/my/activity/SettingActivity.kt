/*
 * Builds a settings screen that saves a network toggle in MMKV, opens text pages, clears a local
 * cache folder, simulates an update check and logs the user out. All wiring happens in initData.
 * Work on stored user data runs in a launch block on Dispatchers.IO and switches to
 * Dispatchers.Main before it shows toasts or finishes the activity.
 */
package com.software.camscanner.my.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.activity.ShowTxtActivity
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.CommonDialogFragment
import com.software.camscanner.view.LoadingDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingActivity : BaseActivity() {
    companion object {
        /**
         * MMKV key under which the checkbox state is stored as a boolean.
         */
        const val NETWORK_SWITCH = "NETWORK_SWITCH"
    }


    override fun bindLayout() = R.layout.activity_setting

    override fun initData() {
        title = "设置"
        val mmkv = MMKV.defaultMMKV()
        val tv6 = findViewById<TextView>(R.id.size1)
        tv6.text = "v${AppUtils.getAppVersionName()}"
        val checkbox = findViewById<CheckBox>(R.id.checkbox)
        // decodeBool returns false for a missing key, so on first run the box starts unchecked.
        checkbox.isChecked = mmkv.decodeBool(NETWORK_SWITCH)
        // The listener is attached after the stored value is restored, so restoring it does not
        // write the value back.
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            mmkv.encode(NETWORK_SWITCH, isChecked)
            Timber.d("d: ${mmkv.decodeBool(NETWORK_SWITCH)}")
        }

        findViewById<TextView>(R.id.tv2).setOnClickListener {
            // The integer argument selects which text ShowTxtActivity displays; tv3 passes 0
            // instead.
            ShowTxtActivity.jumpShowTxtActivity(this, 1)
        }
        findViewById<TextView>(R.id.tv3).setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(this, 0)
        }
        findViewById<TextView>(R.id.tv4).setOnClickListener {
            val size = findViewById<TextView>(R.id.size)
            // The prompt embeds whatever text the size view currently shows, so it reflects the
            // last displayed value rather than a fresh measurement.
            val dialog = CommonDialogFragment.newInstance("确定释放${size.text.toString()}缓存数据吗?", "确定")
            dialog.show(supportFragmentManager, "")
            dialog.setOnRightClickListener {
                // Deletes the whole folder returned by createRootFolder. The label is then set to
                // a fixed string instead of a recomputed size.
                FileUtils.delete(LocalFileManager.createRootFolder(this))
                val size = findViewById<TextView>(R.id.size)
                size.text = "0.001B"
            }

        }
        findViewById<TextView>(R.id.tv5).setOnClickListener {
            val dialog = LoadingDialog(this)
            dialog.show()
            // No real update check: always reports the latest version after a short wait
            launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    ToastUtils.showShort("当前已是最新版本")
                }
            }
        }
        findViewById<Button>(R.id.loginOutBtn).setOnClickListener {
            launch(Dispatchers.IO) {
                // Stored users are removed before the in-memory user is cleared, and the activity
                // finishes only after both steps.
                UserCacheData.deleteAllUsers()
                UserCacheData.user = null
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("退出成功")
                    finish()
                }
            }
        }

        // These views are hidden whatever the saved state is. The logout button is visible only
        // when isSelfChannel returns false.
        findViewById<TextView>(R.id.tv1).visibility = View.GONE
        findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        findViewById<Button>(R.id.loginOutBtn).visibility =
            if (AppUtil.isSelfChannel(this)) View.GONE else View.VISIBLE
    }

}
