/*
 * Builds the home screen as a grid list under a header. configRv sets up the grid and its spacing,
 * configAdapter fills five tool entries and wires the header and item clicks, and onActivityResult
 * routes picked images onward. The self-channel flag is read once and cached, and it decides the
 * column count, the item layout and which header views show or respond. Each tool records an
 * analytics event, then either opens the image picker or starts Camera2Activity with a new output
 * path and a content type. Picker results come back by request code: 1024 sends every path to
 * PicToPDFEditActivity, and 103 sends only the first path to PicEditActivity.
 */
package com.software.camscanner.home.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseRvFragment
import com.software.camscanner.R
import com.software.camscanner.activity.Camera2Activity
import com.software.camscanner.entity.IconBean
import com.software.camscanner.entity.TempBean
import com.software.camscanner.home.activity.PicEditActivity
import com.software.camscanner.home.activity.PicToPDFEditActivity
import com.software.camscanner.home.adapter.HomeListAdapter
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.ArcView
import com.software.camscanner.view.GridItemDecoration
import com.umeng.analytics.MobclickAgent
import com.zhihu.matisse.Matisse
import java.io.Serializable
import timber.log.Timber

class HomeFragment : BaseRvFragment() {

    //是否自由渠道
    private val isSelfChannel: Boolean by lazy {
        // Lazy, so AppUtil.isSelfChannel runs on first use and every later check reuses that
        // answer; the first use needs the fragment to be attached, because context is
        // force-unwrapped.
        AppUtil.isSelfChannel(context!!)
    }

    override fun bindLayout(): Int = R.layout.fragment_home
    override fun configRv() {
        recyclerView = view!!.findViewById(R.id.view_recylerview)
        // The self channel gets three columns and every other channel gets two.
        layoutManager = GridLayoutManager(activity, if (isSelfChannel) 3 else 2)
        // Items are spaced 15dp apart with a 15dp outer margin, with head and last dividers shown;
        // isExistHead(true) marks the list as starting with a header, matching the header view
        // that configAdapter adds.
        val builder = GridItemDecoration.Builder(activity)
        builder.color(android.R.color.transparent)
        builder.size(SizeUtils.dp2px(15F))
        builder.margin(SizeUtils.dp2px(15F), SizeUtils.dp2px(15F))
        builder.showHeadDivider(true)
        builder.showLastDivider(true)
        builder.isExistHead(true)
        builder.build()
        recyclerView?.addItemDecoration(GridItemDecoration(builder))
    }

    override fun configAdapter() {
        // The order of this list sets the positions the item click listener switches on, so
        // reordering entries needs the same change in that listener.
        val data = ArrayList<IconBean>()
        data.add(IconBean(R.drawable.home_ico_pdf,"图片转PDF"))
        data.add(IconBean(R.drawable.home_ico_word,"图片转Word"))
        data.add(IconBean(R.drawable.home_ico_fanyi,"拍照翻译"))
        data.add(IconBean(R.drawable.home_ico_shouxie,"手写识别"))
        data.add(IconBean(R.drawable.home_ico_shibbie,"证件扫描"))
        // The item layout depends on the channel, matching the three- or two-column grid chosen in
        // configRv.
        mDataAdapter = HomeListAdapter(if(isSelfChannel)R.layout.home_list_item_view2 else R.layout.home_list_item_view,data)
        val headerView = LayoutInflater.from(context).inflate(R.layout.home_head_view, null)
        (mDataAdapter as HomeListAdapter).addHeaderView(headerView)
        // Each header view is looked up once; its visibility and text depend only on the channel
        // flag, so they are set here and never changed later.
        val homeVipIco = headerView.findViewById<ImageView>(R.id.homeVipIco)
        val bannerVipIv = headerView.findViewById<ImageView>(R.id.bannerVipIv)
        val picIv = headerView.findViewById<Button>(R.id.picIv)
        val sfIv = headerView.findViewById<Button>(R.id.sfIv)
        val toolTv = headerView.findViewById<TextView>(R.id.toolTv)
        val tv1 = headerView.findViewById<TextView>(com.software.camscanner.self.R.id.tv1)
        val logoIv = headerView.findViewById<ImageView>(R.id.logo11)
        val arcView = headerView.findViewById<ArcView>(R.id.arcView)
        val homeTitle = headerView.findViewById<TextView>(R.id.homeTitle)

        toolTv.visibility = if (isSelfChannel)View.VISIBLE else View.GONE
        picIv.text = if (isSelfChannel)"图片识别" else ""
        sfIv.text = if (isSelfChannel)"身份证扫描" else ""
        tv1.visibility = if (isSelfChannel)View.GONE else View.VISIBLE
        logoIv.visibility = if (isSelfChannel)View.GONE else View.VISIBLE
        arcView.visibility = if (isSelfChannel)View.VISIBLE else View.GONE
        homeTitle.visibility = if (isSelfChannel)View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the icon's space in the header; the click listeners
        // check the flag again, so tapping the hidden icon does nothing.
        homeVipIco.visibility = if (isSelfChannel)View.INVISIBLE else View.VISIBLE
        homeVipIco.setOnClickListener {
            if (!isSelfChannel){
                startActivity(Intent(activity, PayActivity::class.java))
            }
        }
        bannerVipIv.setOnClickListener {
            if (!isSelfChannel) {
                startActivity(Intent(activity, PayActivity::class.java))
            }
        }
        // Opens the picker for one image with request code 103, so onActivityResult sends the
        // result to PicEditActivity.
        picIv.setOnClickListener {
            MobclickAgent.onEvent(activity, "10001")
            AppUtil.selectPic(activity,true,1,REQUEST_CODE_ACCURATE_BASIC)
        }
        // Builds two date-named paths in the image folder, with suffixes _front and _bg, passed as
        // outputFilePath and outputFilePath2 with content type IDCardFront.
        sfIv.setOnClickListener {
            MobclickAgent.onEvent(activity, "10002")
                val intent = Intent(activity, Camera2Activity::class.java)
                val mFrontPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + "_front.jpg"
                val mBgPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + "_bg.jpg"
                intent.putExtra("outputFilePath", mFrontPath)
                intent.putExtra("outputFilePath2", mBgPath)
                intent.putExtra("contentType", "IDCardFront")
                startActivity(intent)
        }
        (mDataAdapter as HomeListAdapter).setOnItemClickListener { adapter, view, position ->
            when(position){
                // Positions 0–4 match the five entries in data, in order; position 0 opens the
                // picker for up to nine images without a request code, so its result arrives under
                // the default code checked in onActivityResult.
                0-> {
                    MobclickAgent.onEvent(activity, "10003")
                    AppUtil.selectPic(activity,true,9)
                }
                1->{
                    MobclickAgent.onEvent(activity, "10004")
                    // Positions 1–4 each start Camera2Activity with one date-named .jpg path and
                    // differ only in the event id and the contentType string.
                    val intent = Intent(activity, Camera2Activity::class.java)
                    val mFrontPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + ".jpg"
                    intent.putExtra("outputFilePath", mFrontPath)
                    intent.putExtra("contentType", "word")
                    startActivity(intent)

                }
                2->{
                    MobclickAgent.onEvent(activity, "10005")
                    val intent = Intent(activity, Camera2Activity::class.java)
                    val mFrontPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + ".jpg"
                    intent.putExtra("outputFilePath", mFrontPath)
                    intent.putExtra("contentType", "translate")
                    startActivity(intent)
                }
                3->{
                    MobclickAgent.onEvent(activity, "10006")
                    val intent = Intent(activity, Camera2Activity::class.java)
                    val mFrontPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + ".jpg"
                    intent.putExtra("outputFilePath", mFrontPath)
                    intent.putExtra("contentType", "handle")
                    startActivity(intent)

                }
                4->{
                    MobclickAgent.onEvent(activity, "10007")
                    val intent = Intent(activity, Camera2Activity::class.java)
                    val mFrontPath = LocalFileManager.createImageFolder(activity) + "/" + DateUtil.getFileNameByDate() + ".jpg"
                    intent.putExtra("outputFilePath", mFrontPath)
                    intent.putExtra("contentType", "papers")
                    startActivity(intent)
                }
                else ->{
                    // Reached only for a position outside 0–4, past the five entries in data.
                    ToastUtils.showShort("功能开发中，敬请期待~~")
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class's initData.
     */
    override fun initData() {
        super.initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks are ignored; only RESULT_OK results are routed.
        if (resultCode == RESULT_OK) {
            // 1024: request code used by AppUtil.selectPic when none is given
            if (requestCode == 1024) {
                // An empty list opens nothing; otherwise the whole list goes as a single
                // Serializable extra keyed by the target activity's simple name.
                val pathList = Matisse.obtainPathResult(data) as ArrayList<String>
                Timber.d("path: %s", pathList)
                if (pathList.isNotEmpty()){
                    val intent = Intent(context, PicToPDFEditActivity::class.java)
                    intent.putExtra(PicToPDFEditActivity::class.java.simpleName,pathList as Serializable)
                    startActivity(intent)
                }
            }else if (requestCode == REQUEST_CODE_ACCURATE_BASIC) {
                // Only the first path is used, since this picker was opened for one image;
                // TempBean carries that path plus this fragment's simple name as its source.
                val pathList = Matisse.obtainPathResult(data) as ArrayList<String>
                Timber.d("path: %s", pathList)
                if (pathList.isNotEmpty()){
                    val intent = Intent(context, PicEditActivity::class.java)
                    val tempBean = TempBean()
                    tempBean.imagePath = pathList[0]
                    tempBean.from = HomeFragment::class.java.simpleName
                    intent.putExtra(PicEditActivity::class.java.simpleName,tempBean as Serializable)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the single-image pick started from the header button; it must differ
         * from 1024 so onActivityResult can tell the two picks apart.
         */
        private const val REQUEST_CODE_ACCURATE_BASIC = 103
    }
}
