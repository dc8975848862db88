/*
 * Shows a splash screen, then sends the user to HomeActivity. On the first launch it first shows a
 * privacy policy dialog, after a short delay. Once that dialog's listener fires, it records that
 * the first launch is done and asks for storage permissions. After the permission result and a
 * further delay, it may cache a VIP user and then starts the home screen. Background work runs in
 * one IO scope that onDestroy cancels.
 */
package com.software.camscanner.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.software.camscanner.R
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.User
import com.software.camscanner.util.AppUtil
import com.software.camscanner.view.PrivacypolicyDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : FragmentActivity() {
    /**
     * Null until onCreate runs. Cancelling it in onDestroy stops any pending delay and navigation.
     */
    private var scope: CoroutineScope? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        scope = CoroutineScope(Dispatchers.IO)
        val mmkv = MMKV.defaultMMKV()
        // A missing key reads as true, so a fresh install takes the dialog path. The flag becomes
        // false only inside the dialog's click listener.
        val isFirstLogin = mmkv.decodeBool("KEY_FIRST_LOGIN", true)
        if (isFirstLogin) {
            // First launch: show the privacy policy before asking for permissions
            scope?.launch {
                // The fragment is shown inside withContext(Dispatchers.Main) because the scope
                // itself runs on IO threads.
                delay(500)
                withContext(Dispatchers.Main) {
                    val privacypolicyDialogFragment = PrivacypolicyDialogFragment()
                    privacypolicyDialogFragment.show(supportFragmentManager, "")
                    privacypolicyDialogFragment.setOnClickListener {
                        mmkv.encode("KEY_FIRST_LOGIN", false)
                        requestPermissions()
                    }
                }
            }
        } else {
            requestPermissions()
        }
    }

    fun requestPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                scope?.launch {
                    delay(1000)
                    // This runs on IO before the switch to Main, so any user is cached before
                    // HomeActivity starts.
                    mockInsertUserBySelfChannel()
                    withContext(Dispatchers.Main) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                        // Finishing removes the splash screen from the back stack.
                        finish()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope?.cancel()
    }

    /**
     * Does nothing unless AppUtil.isSelfChannel is true. Otherwise it sets a VIP user with id 1
     * both in storage and as the current user.
     */
    fun mockInsertUserBySelfChannel() {
        if (AppUtil.isSelfChannel(this)) {
            val user = User()
            user.vip = true;
            user.name = "专属用户";
            user.id = 1
            UserCacheData.insertUser(user);
            UserCacheData.user = user;
        }
    }
}
