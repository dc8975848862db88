/*
 * Binds each IconBean to one row by writing its name into the row's content text view. A null data
 * list is passed through to the base adapter as null.
 */
package com.software.camscanner.pay.adapter

import com.baidu.ocr.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.entity.IconBean

/**
 * 根据万能adapter写pay的list rv数据
 */
class PayListAdapter(layoutResId: Int, data: List<IconBean>?) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data as MutableList<IconBean>?) {

    override fun convert(helper: BaseViewHolder, item: IconBean) {

        helper.setText(R.id.content,item?.name)

    }

}
