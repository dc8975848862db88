/*
 * Fills each row's content text with the name of an IconBean; the bean's other fields are not
 * shown.
 */
package com.software.camscanner.doc.adapter

import com.baidu.ocr.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.entity.IconBean
import java.util.ArrayList

class DocListAdapter(layoutResId: Int, data:ArrayList<IconBean>) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(baseViewHolder: BaseViewHolder, iconBean: IconBean) {
        baseViewHolder.setText(R.id.content, iconBean?.name)
    }

}
