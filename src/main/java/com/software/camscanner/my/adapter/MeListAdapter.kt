/*
 * Binds each IconBean to one row, showing its icon in itemIv and its name in itemTv.
 */
package com.software.camscanner.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.R
import com.software.camscanner.entity.IconBean

class MeListAdapter(layoutResId: Int, data: MutableList<IconBean>) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, iconBean: IconBean) {
        // The image is set only when icon is non-null; otherwise itemIv is left unchanged.
        iconBean?.icon?.let { baseViewHolder.setImageResource(R.id.itemIv, it) }
        baseViewHolder.setText(R.id.itemTv, iconBean?.name)
    }
}
