/*
 * Binds each FileBean to a row, showing the name and last-modified time of the file at its path, a
 * Glide preview loaded from picPath, and a checkbox that writes its state back into isSelect. Rows
 * read isShow and isSelect, so callers change those fields and refresh the list to switch
 * selection mode. DraggableModule lets rows be dragged.
 */
package com.software.camscanner.doc.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.baidu.ocr.ui.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.util.AndroidLifecycleUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class DocDetailListAdapter(layoutResId: Int, data: List<FileBean>?) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId, data as MutableList<FileBean>?), DraggableModule {

    override fun convert(baseViewHolder: BaseViewHolder, dirBean: FileBean) {
        val file = File(dirBean?.path)
        baseViewHolder.setText(R.id.content, file.name)
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        val dateStr = sdf.format(Date(file.lastModified()))
        baseViewHolder.setText(com.software.camscanner.R.id.time, dateStr)
        if(AndroidLifecycleUtils.canLoadImage(context)){
            Glide.with(context)
                .load(dirBean?.picPath)
                .dontAnimate()
                .dontTransform()
                .error(com.software.camscanner.R.drawable.share_ico_txt)
                .into(baseViewHolder.getView<ImageView>(com.software.camscanner.R.id.picIv))
        }

        val checkBox = baseViewHolder.getView<CheckBox>(R.id.checkbox)
        checkBox.visibility = if (dirBean?.isShow!!) View.VISIBLE else View.GONE
        // The listener is cleared before isChecked is set so that a recycled row's old listener
        // does not write this state into the previous bean.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = dirBean?.isSelect!!
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            dirBean?.isSelect = isChecked
        }
    }

}
