/*
 * Binds language entries into list rows. Each row shows the entry's name, and its selection icon
 * is visible only while the entry's isSelect flag is true.
 */
package com.software.camscanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.R
import com.software.camscanner.entity.LanguagesBean

class SelectLanguagesListAdapter(layoutResId: Int, data: List<LanguagesBean?>?) :
    BaseQuickAdapter<LanguagesBean?, BaseViewHolder>(layoutResId, data as MutableList<LanguagesBean?>?) {
    override fun convert(baseViewHolder: BaseViewHolder, languagesBean: LanguagesBean?) {
        baseViewHolder.setText(R.id.name, languagesBean?.name)
        languagesBean?.apply {
            // For a null entry this block is skipped, so the icon keeps whatever visibility the
            // recycled row last had.
            baseViewHolder.setVisible(R.id.selectIv, isSelect)
        }
    }
}
