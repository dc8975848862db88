/*
 * Handles sign-in through WeChat using the Umeng social SDK. initData configures the share API and
 * wires the WeChat button, which asks the SDK for the user's platform info and reports back
 * through authListener. On success, the returned map is copied into a User, rebuilt as a
 * LoginParam JSON body and posted with Repository.login on the IO dispatcher. A non-empty token is
 * stored in UserCacheData and ApiSource.sTOKEN, and the activity then finishes with RESULT_OK.
 * onActivityResult passes authorization results to the SDK, and onDestroy releases it.
 */
package com.software.camscanner.my.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.entity.LoginParam
import com.software.camscanner.my.entity.TokenParam
import com.software.camscanner.my.entity.UserInfoParam
import com.software.camscanner.util.AppUtil
import com.software.camscanner.view.LoadingDialog
import com.software.network.ApiSource
import com.software.network.Repository
import com.software.network.pojo.LoginResult
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import timber.log.Timber

class LoginActivity : BaseActivity() {
    //UMShareAPI变量：
    private var mShareAPI: UMShareAPI? = null
    /**
     * Computed once, on first access, with this activity as context; initData reads it to decide
     * whether the WeChat button is shown.
     */
    private val isSelfChannel by lazy {
        AppUtil.isSelfChannel(this)
    }

    companion object {
        /**
         * Sent unchanged as the scope field of every TokenParam built in onComplete.
         */
        const val SCOPE = "snsapi_userinfo"
    }

    override fun bindLayout(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
        //获取UMShareAPI的实例：
        mShareAPI = UMShareAPI.get(this)
        val config = UMShareConfig()
        // Passing false tells the SDK not to run a separate authorization step before fetching
        // user info, so getPlatformInfo goes straight to the info request.
        config.isNeedAuthOnGetUserInfo(false)
        mShareAPI?.setShareConfig(config)
        qqTv.setOnClickListener {
        }
        weixinTv.setOnClickListener {
            //判断手机中是否安装了微信客户端：
            if (mShareAPI?.isInstall(this, SHARE_MEDIA.WEIXIN)!!) {
                mShareAPI?.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
            } else {
                ToastUtils.showShort("请先安装微信客户端")
            }
        }
        // For the self channel the WeChat entry is hidden, which leaves no way in this activity to
        // reach authListener.
        weixinTv.visibility = if (isSelfChannel) View.GONE else View.VISIBLE
    }

    /**
     * Receives the result of getPlatformInfo; only onComplete with a non-empty map starts the
     * server login.
     */
    private var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            Timber.d("onStart")
        }

        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            Timber.d("onComplete data: %s", data)
            val loadingDialog = LoadingDialog(this@LoginActivity)
            loadingDialog.show()
            data.run {
                // An empty map skips the whole login, so the loading dialog shown just above stays
                // on screen.
                if (isNotEmpty()) {
                    // optString returns an empty string for any missing key, so absent fields
                    // become "" rather than null.
                    val jsonObject = JSONObject(this)
                    val user = User().apply {
                        country = jsonObject.optString("country")
                        uid = jsonObject.optString("uid")
                        name = jsonObject.optString("name")
                        city = jsonObject.optString("city")
                        openid = jsonObject.optString("openid")
                        language = jsonObject.optString("language")
                        profile_image_url = jsonObject.optString("profile_image_url")
                        accessToken = jsonObject.optString("accessToken")
                        province = jsonObject.optString("province")
                        screen_name = jsonObject.optString("screen_name")
                        expiration = jsonObject.optString("expiration")
                        refreshToken = jsonObject.optString("refreshToken")
                        gender = jsonObject.optString("gender")
                    }
                    // The request runs off the main thread, and every UI step after it switches
                    // back with withContext(Dispatchers.Main).
                    launch(Dispatchers.IO) {
                        val loginParam = LoginParam().apply {
                            token = TokenParam().apply {
                                access_token = user.accessToken
                                refresh_token = user.refreshToken
                                expires_in = "7200"
                                openid = user.openid
                                // The SDK's uid value goes into the field named unoinid.
                                unoinid = user.uid
                                scope = SCOPE
                            }
                            userInfo = UserInfoParam().apply {
                                openid = user.openid
                                nickname = user.name
                                // Only the exact value "男" maps to 1; any other value, including
                                // an empty string from a missing key, maps to 2.
                                sex = if (user.gender == "男") {
                                    1
                                } else {
                                    2
                                }
                                province = user.province
                                city = user.city
                                country = user.country
                                headimgurl = user.profile_image_url
                            }
                        }
                        // The body is the Gson JSON of loginParam, sent as UTF-8 JSON.
                        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                        val requestBody = RequestBody.create(
                            mediaType,
                            Gson().toJson(loginParam)
                        )
                        // async followed at once by await runs the call and suspends until its
                        // result is ready.
                        val loginResultAsync = async {
                            Repository.login(requestBody)
                        }
                        val loginResult = loginResultAsync.await()
                        // A null result is treated as a server error. It is reported separately
                        // from a reply whose token is empty.
                        if (loginResult == null) {
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()
                                Toast.makeText(UMSLEnvelopeBuild.mContext, "服务器异常", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            // Success means only that the token is non-empty. The token is then
                            // stored on the user, persisted, set as the current user and copied
                            // into ApiSource.sTOKEN before the UI is updated.
                            if (!TextUtils.isEmpty(loginResult.data?.token)) {
                                user.token = loginResult.data?.token
                                UserCacheData.insertUser(user)
                                UserCacheData.user = user
                                ApiSource.sTOKEN = user.token.toString()
                                withContext(Dispatchers.Main) {
                                    loadingDialog.dismiss()
                                    Toast.makeText(UMSLEnvelopeBuild.mContext, "登录成功", Toast.LENGTH_LONG).show()
                                    val intent = Intent()
                                    // The caller sees RESULT_OK with an empty Intent, so it must
                                    // read the logged-in user from UserCacheData, not from the
                                    // result data.
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    loadingDialog.dismiss()
                                    Toast.makeText(UMSLEnvelopeBuild.mContext, "登录失败: ${loginResult.message}", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shows the SDK error message; no loading dialog exists yet at this point, so there is
        // nothing to dismiss.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            Timber.d("onError")
            Toast.makeText(UMSLEnvelopeBuild.mContext, "失败：" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            Timber.d("onCancel")
            Toast.makeText(UMSLEnvelopeBuild.mContext, "取消了", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The SDK finishes the WeChat authorization through this callback; without the forward,
     * authListener would not be called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将授权回调结果交给友盟SDK处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Frees the SDK resources held for this activity once it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }
}
