/*
 * Base list screen built on BaseActivity's initData. It has the subclass assign recyclerView in
 * configRv and mDataAdapter in configAdapter. It then connects them and uses a vertical
 * LinearLayoutManager when none was set. If the adapter has no data at that point, an EmptyView is
 * installed, and getNoDataTv and getNoDataIv reach its text and image. initExtra runs last.
 */
package com.software.base

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BaseRvActivity
 */
abstract class BaseRvActivity : BaseActivity() {

    open var recyclerView: RecyclerView? = null
    open var mDataAdapter: BaseQuickAdapter<*, *>? = null
    open var layoutManager: RecyclerView.LayoutManager? = null

    abstract fun configRv()

    abstract fun configAdapter()

    override fun initData() {
        configRv()
        configAdapter()
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(this)
        }
        // configRv must have assigned recyclerView, or this line throws.
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = mDataAdapter
        val data = mDataAdapter?.data
        // Data added later does not remove this check's result; the adapter shows the empty view
        // only while its list is empty.
        if (null == data || data.isEmpty()) {
            mDataAdapter?.setEmptyView(EmptyView(this))
        }
        initExtra()
    }

    /**
     * 处理额外的相关设置
     */
    open fun initExtra() {

    }

    open fun getNoDataTv(): TextView {
        return mDataAdapter?.emptyLayout?.findViewById(R.id.no_data_tv) as TextView
    }

    open fun getNoDataIv(): ImageView? {
        return mDataAdapter?.emptyLayout?.findViewById(R.id.noDataIv) as ImageView?
    }
}
