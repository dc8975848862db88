/*
 * Builds the profile tab: a list of menu rows from MeListAdapter, framed by a header with an
 * avatar, login text and a VIP button, and by a footer with colored help text. A row click opens
 * an activity chosen by its position. Each onResume reads the cached user off the main thread and
 * then refreshes the header on it. Each time the tab becomes visible, the VIP button bounces. When
 * isSelfChannel is true, the VIP button and header background are hidden and the avatar opens no
 * login screen.
 */
package com.software.camscanner.my.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.software.base.BaseRvFragment
import com.software.camscanner.R
import com.software.camscanner.entity.IconBean
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.activity.AboutActivity
import com.software.camscanner.my.activity.FeedbackActivity
import com.software.camscanner.my.activity.LoginActivity
import com.software.camscanner.my.activity.QuestionListActivity
import com.software.camscanner.my.activity.SettingActivity
import com.software.camscanner.my.adapter.MeListAdapter
import com.software.camscanner.my.dao.User
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AppUtil
import com.software.camscanner.view.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MeFragment: BaseRvFragment() {

    private lateinit var avaterIv: ImageView
    private lateinit var headerLoginHint: TextView
    private lateinit var headerLoginTv: TextView
    private lateinit var openVipIv: ImageView

    private var user: User? = null

    /**
     * Computed once, on first read; context!! throws if the fragment is not attached at that
     * moment.
     */
    private val isSelfChannel: Boolean by lazy { AppUtil.isSelfChannel(context!!) }

    /**
     * A single Glide request manager built from the context and reused for every avatar load.
     */
    private val requestManager: RequestManager by lazy { Glide.with(context!!) }

    override fun configRv() {
        recyclerView = view!!.findViewById<RecyclerView>(R.id.view_recylerview)
    }

    /**
     * The order of rows here fixes the click positions matched in initData: 0 settings, 1
     * feedback, 2 about.
     */
    override fun configAdapter() {
        val data = mutableListOf<IconBean>()
        data.add(IconBean(R.drawable.ico_setting_setting, "设置"))
        data.add(IconBean(R.drawable.ico_setting_yijianfankui, "意见反馈"))
        data.add(IconBean(R.drawable.ico_setting_aboutus, "关于我们"))
        mDataAdapter = MeListAdapter(R.layout.me_list_item_view, data)
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_home
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> startActivity(Intent(activity, SettingActivity::class.java))
                1 -> startActivity(Intent(activity, FeedbackActivity::class.java))
                2 -> startActivity(Intent(activity, AboutActivity::class.java))
                4 -> {
                    CommonDialogFragment().let { dialog ->
                        dialog.show(childFragmentManager, "")
                        dialog.setOnRightClickListener {
                        }
                    }
                }
                5 -> startActivity(Intent(activity, AboutActivity::class.java))
                6 -> startActivity(Intent(activity, QuestionListActivity::class.java))
            }
        }

        // The header is inflated without a parent, and its views go into the lateinit fields that
        // handleUserInfo and setUserVisibleHint use later.
        val headView = LayoutInflater.from(activity).inflate(R.layout.me_header_view, null)
        mDataAdapter?.addHeaderView(headView)
        avaterIv = headView.findViewById(R.id.avaterIv)
        openVipIv = headView.findViewById(R.id.openVipIv)
        headerLoginTv = headView.findViewById(R.id.headerLoginTv)
        headerLoginHint = headView.findViewById(R.id.headerLoginHint)
        val headBg = headView.findViewById<View>(R.id.headerBg)

        // Both views are hidden for the self channel, so the VIP button cannot be tapped there.
        openVipIv.visibility = if(isSelfChannel) GONE else VISIBLE
        headBg.visibility = if(isSelfChannel) GONE else VISIBLE

        avaterIv.setOnClickListener {
            // For the self channel the avatar click does nothing; otherwise it opens login only
            // when no user is cached.
            if(isSelfChannel) return@setOnClickListener
            if(UserCacheData.user == null){
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        openVipIv.setOnClickListener {
            startActivity(Intent(activity, PayActivity::class.java))
        }

        val footView = LayoutInflater.from(activity).inflate(R.layout.me_footer_view, null)
        val footerTv = footView.findViewById<TextView>(R.id.footerTv)
        mDataAdapter?.addFooterView(footView)

        val str = "<font color=#7D8898>产品使用过程中遇到问题，请加入QQ群</font><font color=#357FFF>123456789</font><font color=#7D8898>进行反馈，我们将竭诚为你服务</font>"
        // fromHtml turns the font tags into colored spans, so the gray and blue text share one
        // TextView.
        val result = Html.fromHtml(str)
        footerTv.text = result

    }

    /**
     * This can be called before initData has set openVipIv; the animation is then skipped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser && ::openVipIv.isInitialized){
            // translationY runs from -6 to 6 and back to -6 pixels, so after the bounce the button
            // rests 6 pixels above its layout position.
            val atd: ObjectAnimator = ObjectAnimator.ofFloat(
                openVipIv,
                "translationY",
                -6f, 6f, -6f
            )
            atd.duration = 500
            atd.interpolator = BounceInterpolator()
            // The bounce starts one second after the tab becomes visible and lasts half a second.
            atd.startDelay = 1000
            atd.start()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // The cached user is read on the IO dispatcher and applied on Main, because views may only
        // be changed on the main thread.
        launch(Dispatchers.IO) {
            user = UserCacheData.user
            withContext(Dispatchers.Main){
                // This needs initData to have set the header views first, since they are lateinit.
                handleUserInfo(user)
            }

        }
    }

    private fun handleUserInfo(user: User?) {
        if(user != null){
            headerLoginTv.text = user.name
            // asBitmap with dontTransform and dontAnimate shows the image as loaded, with no
            // crossfade; a failed load shows setting_head.
            requestManager.asBitmap()
                .load(user.profile_image_url)
                .dontTransform()
                .dontAnimate()
                .error(R.drawable.setting_head)
                .into(avaterIv)
        } else {
            // With no user, the header falls back to the default avatar and the login/register
            // prompt.
            avaterIv.setImageResource(R.drawable.setting_head)
            headerLoginTv.text = "登录/注册"
        }
    }
}
