/*
 * Shows the VIP purchase screen: a fixed list of feature rows framed by a header with a close
 * control and a footer holding a four-column plan grid and a buy button. Plans are loaded from
 * Repository.plan() on the IO dispatcher, mapped into BuyVIPGridBean items on the main thread, and
 * the first one is preselected. The grid keeps at most one item flagged isSelect, and
 * showPayDialog reads that flag to open PayDialogFragment for the chosen plan. Buying requires a
 * login: when logged out, LoginActivity is started for a result, and a successful return reopens
 * the payment step. Back presses and the close control open a confirmation dialog instead of
 * leaving directly.
 */
package com.software.camscanner.pay.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseRvActivity
import com.software.base.util.CommUtil
import com.software.camscanner.R
import com.software.camscanner.entity.IconBean
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.activity.LoginActivity
import com.software.camscanner.pay.adapter.BuyVIPGridAdapter
import com.software.camscanner.pay.adapter.PayListAdapter
import com.software.camscanner.pay.entity.BuyVIPGridBean
import com.software.camscanner.pay.fragment.PayBackDialog
import com.software.camscanner.pay.fragment.PayDialogFragment
import com.software.camscanner.view.LoadingDialog
import com.software.network.Repository
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 支付界面
 */
class PayActivity : BaseRvActivity() {

    companion object{
        /**
         * Request code for the login screen, matched in onActivityResult to resume the purchase
         * after logging in.
         */
        const val LOGIN_SUCCESS_CODE  = 0
    }

    /**
     * VIP Grid Adapter
     */
    private lateinit var adapter : BuyVIPGridAdapter

    override fun bindLayout(): Int = R.layout.activity_pay

    override fun configRv() {
        setStatusBar(R.color.common_5C8EF3)
        recyclerView = findViewById(R.id.view_recylerview)
    }

    override fun isShowStatusBar(): Boolean = false

    override fun configAdapter() {
        // The seven feature rows are fixed text and all use 0 as their icon value.
        val iconCaBeans = ArrayList<IconBean>()
        iconCaBeans.add(IconBean(0, "免费使用图片识别"))
        iconCaBeans.add(IconBean(0, "免费使用身份证识别"))
        iconCaBeans.add(IconBean(0, "免费使用拍照识别"))
        iconCaBeans.add(IconBean(0, "免费使用拍照翻译"))
        iconCaBeans.add(IconBean(0, "免费使用手写识别"))
        iconCaBeans.add(IconBean(0, "免费使用图片转Word"))
        iconCaBeans.add(IconBean(0, "免费使用图片转PDF"))
        // initData adds the header and footer to mDataAdapter through a safe call, so they only
        // appear if the adapter has been assigned here first.
        mDataAdapter = PayListAdapter(
            R.layout.pay_list_item_view,
            iconCaBeans
        )
    }

    override fun initData() {
        super.initData()
        //Header
        val headerView = LayoutInflater.from(this).inflate(R.layout.pay_header_view, null)
        mDataAdapter?.addHeaderView(headerView)
        //Header View
        val closed = headerView.findViewById<View>(R.id.closeView)
        // Closing goes through onBackPressed, so the confirmation dialog is shown instead of
        // finishing the activity.
        closed.setOnClickListener {
           onBackPressed()
        }

        //Footer
        val footerView = LayoutInflater.from(this).inflate(R.layout.pay_footer_view, null)
        mDataAdapter?.addFooterView(footerView)
        //Footer View加载
        val grid = footerView.findViewById<RecyclerView>(R.id.buy_vip_rv)
        val grildManager = GridLayoutManager(this, 4)
        grid.layoutManager = grildManager
        adapter = BuyVIPGridAdapter(R.layout.buy_vip_grid_item_view)
        grid.adapter = adapter
        // Clears every flag and then sets only the tapped one; tapping index 2 of four plans
        // leaves datas[2] as the single selected plan. The lambda's adapter parameter shadows the
        // field of the same name.
        adapter.setOnItemClickListener { adapter, _, index ->
            val datas = adapter.data as ArrayList<BuyVIPGridBean>
            for(data in datas){
                data.isSelect = false
            }
            datas[index].isSelect = true
            adapter.notifyDataSetChanged()
        }

        //开通VIP按钮
        val annuallyBtn = footerView.findViewById<Button>(R.id.buyVIPBtn)
        annuallyBtn.setOnClickListener {
            // A logged-out user is sent to LoginActivity instead of seeing the payment dialog.
            if(!UserCacheData.isLogin()) {
                ToastUtils.showShort("您还没有登录，请先登录")
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult(intent, LOGIN_SUCCESS_CODE)
                return@setOnClickListener
            }
            showPayDialog()
        }

        //加载会员计划
        val loadingView = LoadingDialog(this)
        loadingView.show()
        // The network call runs on the IO dispatcher, and each UI change below switches back to
        // Main, so views are only touched on the main thread.
        launch(Dispatchers.IO) {
            val deferred = async {
                Repository.plan()
            }
            var response = deferred.await()
            // A null response dismisses the loading dialog and shows a server-error toast, leaving
            // the grid empty.
            if(response == null){
                withContext(Dispatchers.Main){
                    loadingView.dismiss()
                    Toast.makeText(UMSLEnvelopeBuild.mContext, "服务器异常", Toast.LENGTH_LONG).show()
                }
            }else{
                withContext(Dispatchers.Main){
                    loadingView.dismiss()
                    // Only code 0 with non-empty data fills the grid; any other response just
                    // dismisses the loading dialog with no message.
                    if(response!!.code === 0 && !CommUtil.isEmpty(response.data)){
                        val mDatas = ArrayList<BuyVIPGridBean>()
                        for (plan in response.data!!){
                            val buyVIPGridBean = BuyVIPGridBean()
                            buyVIPGridBean.time = plan.name
                            // The displayed price comes from realPrice, while the plan's own price
                            // becomes originalPrice.
                            buyVIPGridBean.price = plan.realPrice
                            buyVIPGridBean.originalPrice = plan.price
                            buyVIPGridBean.id = plan.id
                            buyVIPGridBean.period = plan.period
                            buyVIPGridBean.status = plan.status
                            mDatas.add(buyVIPGridBean)
                        }
                        adapter.setNewData(mDatas)
                        // Preselecting the first plan lets the buy button work without a tap, and
                        // the emptiness check keeps mDatas[0] from failing on an empty list.
                        if(!CommUtil.isEmpty(mDatas)){
                            for(data in mDatas){
                                data.isSelect = false
                            }
                            mDatas[0].isSelect = true
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * 提示是否放弃开通VIP
     */
    override fun onBackPressed() {
        val passBackDialog = PayBackDialog(this)
        passBackDialog.setCancelable(false)
        passBackDialog.show()
        // Cancel finishes the activity; payBtn opens PayDialogFragment with no plan passed, unlike
        // showPayDialog, which uses newInstance with the selected plan.
        passBackDialog.setOnClickListener(View.OnClickListener { v ->
            when (v.id) {
                com.software.camscanner.self.R.id.cancel -> finish()
                com.software.camscanner.self.R.id.payBtn -> {
                    val payDialogFragment = PayDialogFragment()
                    payDialogFragment.show(supportFragmentManager, "")
                }
            }
        })
    }

    /**
     * 点击开通VIP按钮处理
     */
    private fun showPayDialog() {
        //获取选中数据
        var vipSelectData: BuyVIPGridBean? = null
        // Takes the first selected plan. If none is selected, for example because loading failed
        // and the grid is empty, a toast asks the user to choose one.
        for(data in adapter.data){
            if(data.isSelect){
                vipSelectData = data
                break
            }
        }
        if(vipSelectData != null){
            val payDialogFragment = PayDialogFragment.newInstance(vipSelectData)
            payDialogFragment.show(supportFragmentManager, "")
        }else{
            ToastUtils.showShort("请先选择一个套餐")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with non-null data from the login request reopens the payment dialog; a
        // cancelled login leaves the screen unchanged.
        if(resultCode == RESULT_OK && data != null){
            when (requestCode) {
                LOGIN_SUCCESS_CODE -> {
                    //登录成功后弹出支付窗口
                    showPayDialog()
                }
            }
        }
    }
}
