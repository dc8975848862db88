/*
 * Binds each IconBean's name and icon drawable resource into one list row.
 */
package com.software.camscanner.home.adapter

import com.baidu.ocr.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.entity.IconBean

class HomeListAdapter constructor(layoutResId: Int, data: MutableList<IconBean>) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(baseViewHolder: BaseViewHolder, iconBean: IconBean) {
        baseViewHolder.setText(R.id.content,iconBean?.name)
        // An IconBean without an icon throws a NullPointerException here instead of showing a
        // blank image.
        baseViewHolder.setImageResource(com.software.camscanner.R.id.itemIcon,iconBean?.icon?:throw NullPointerException())
    }
}
