/*
 * Binds each BuyVIPGridBean to one grid cell. The cell background is picked by the item's
 * selection flag, and the cell width is set to a quarter of the screen width less 60dp. The time,
 * the price and the original price with a prefix are written into the cell's text views.
 */
package com.software.camscanner.pay.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.R
import com.software.camscanner.pay.entity.BuyVIPGridBean

class BuyVIPGridAdapter(layoutResId: Int) : BaseQuickAdapter<BuyVIPGridBean,BaseViewHolder>(layoutResId)
{

    override fun convert(baseViewHolder: BaseViewHolder, buyVIPGridBean: BuyVIPGridBean)
    {
        val rootView = baseViewHolder.getView<ConstraintLayout>(R.id.rootView)
        rootView.apply {

            setBackgroundResource(
               if (buyVIPGridBean?.isSelect()?:throw NullPointerException())
               {
                   R.drawable.round_shape_white_gold_10
               }else{
                   R.drawable.round_shape_white_white_10
               }
            )

            // 一行四列平分屏幕宽度
            val layoutParams = layoutParams
            // Example: on a 1080px screen at density 3, 60dp is 180px, so each cell is (1080 -
            // 180) / 4 = 225px wide. Integer division drops any remainder, so four cells never
            // overflow the row.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
                60f)) / 4
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }
        baseViewHolder.setText(R.id.time,buyVIPGridBean?.time)
        baseViewHolder.setText(R.id.price,buyVIPGridBean?.price)
        val format = java.lang.String.format("原价¥ %s", buyVIPGridBean?.originalPrice)
        baseViewHolder.setText(R.id.originalPrice,format)

    }

}
