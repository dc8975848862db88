/*
 * Fragment version of the base list screen, run from BaseFragment's initData after the view
 * exists. configRv must set recyclerView and configAdapter must set mDataAdapter. Then the layout
 * manager, with a vertical LinearLayoutManager as the default, and the adapter are attached. An
 * EmptyView is added when the adapter has no data yet. Unlike the activity version, the adapter is
 * required here.
 */
package com.software.base

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @描述: 列表基类
 */
abstract class BaseRvFragment : BaseFragment() {

    open var recyclerView: RecyclerView? = null
    open var mDataAdapter: BaseQuickAdapter<*, *>? = null
    open var layoutManager: RecyclerView.LayoutManager? = null


    abstract fun configRv()

    abstract fun configAdapter()

    override fun initData() {
        configRv()
        configAdapter()
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(activity)
        }
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = mDataAdapter
        val data = mDataAdapter!!.data
        if (null == data || data.isEmpty()) {
            // The fragment must be attached, since the empty view is built from its context.
            mDataAdapter!!.setEmptyView(EmptyView(context!!))
        }
        initExtra()
    }

    /**
     * 处理额外的相关设置
     */
    open fun initExtra() {

    }

    open fun getNoDataTv(): TextView? {
        return mDataAdapter?.emptyLayout?.findViewById(R.id.no_data_tv) as TextView?
    }

    open fun getNoDataIv(): ImageView? {
        return mDataAdapter?.emptyLayout?.findViewById(R.id.noDataIv) as ImageView?
    }
}
