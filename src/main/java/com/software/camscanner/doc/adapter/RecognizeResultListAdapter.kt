/*
 * Shows each recognition result as a name and value pair. Tapping the row's copy icon puts the
 * value on the clipboard and shows a short toast.
 */
package com.software.camscanner.doc.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.R
import com.software.camscanner.doc.entity.RecognizeResult

class RecognizeResultListAdapter(layoutResId: Int, data: List<RecognizeResult>?) :
    BaseQuickAdapter<RecognizeResult, BaseViewHolder>(layoutResId, data as MutableList<RecognizeResult>?) {

    override fun convert(baseViewHolder: BaseViewHolder, recognizeResult: RecognizeResult) {
        baseViewHolder.setText(R.id.recognizeresult_name, recognizeResult?.name)
        baseViewHolder.setText(R.id.recognizeresult_value, recognizeResult?.value)
        // The listener is replaced on every bind, so a recycled row copies the value of the item
        // it now shows.
        baseViewHolder.getView<ImageView>(R.id.recognizeresult_copyIv).setOnClickListener{
            ClipboardUtils.copyText(recognizeResult?.value)
            ToastUtils.showShort("复制成功")
        }
    }
}
