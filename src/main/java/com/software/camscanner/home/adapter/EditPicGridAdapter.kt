/*
 * Shows up to nine image file paths as square cells in a three-column grid, with an extra "add"
 * cell at the end while fewer than nine paths are held. getItemCount and getItemViewType together
 * make position data.size the add cell, and convert sizes each cell, fills it and wires its
 * clicks. A delete tap passes the cell's current adapter position to the delete listener in the
 * tapped view's tag. A tap on the add cell goes to the add listener. Until a listener is set, its
 * taps do nothing.
 */
package com.software.camscanner.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.camscanner.R
import java.io.File
import timber.log.Timber

class EditPicGridAdapter constructor(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), DraggableModule {

    private var onDeletelistener: View.OnClickListener? = null
    private var onAddListener: View.OnClickListener? = null

    companion object {
        /**
         * Once the list holds this many paths, the add cell is dropped and every position is an
         * image.
         */
        const val MAX_COUNT = 9
        const val ITEM_IMAGE = 0 //有图片的
        const val ITEM_ADD = 1  //添加图片
    }

    override fun convert(baseViewHolder: BaseViewHolder, iconBean: String) {
        // The type is taken from the holder's position rather than from the bound string, because
        // the add cell is bound with an empty string.
        val itemType = getItemViewType(baseViewHolder.adapterPosition)
        Timber.d("itemType: %s", itemType)
        baseViewHolder.setVisible(R.id.deleteIv, true)
        // Three equal columns after a 40dp total margin; e.g. a 1080px screen at density 3 gives
        // (1080 - 120) / 3 = 320px, with integer division dropping any remainder.
        val unitWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.toFloat())) / 3
        val rl = baseViewHolder.getView<RelativeLayout>(R.id.containerItem)
        val lp = rl.layoutParams
        lp.width = unitWidth
        lp.height = unitWidth
        rl.layoutParams = lp

        when (itemType) {
            ITEM_IMAGE -> Glide.with(context).load(File(iconBean)).dontAnimate().dontTransform().centerCrop()
                .into(baseViewHolder.getView<ImageView>(R.id.iv))
            ITEM_ADD -> {
                baseViewHolder.setVisible(R.id.deleteIv, false)
                baseViewHolder.setImageResource(R.id.iv, R.drawable.ico_add_pic)

            }
        }

        baseViewHolder.getView<ImageView>(R.id.deleteIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The position is read at click time, not bind time, so it stays correct after
                // drags or removals shift the cell.
                it.tag = baseViewHolder.adapterPosition
                onDeletelistener?.onClick(it)

            }

        })
        baseViewHolder.getView<ImageView>(R.id.iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // itemType is captured when the cell is bound, so only the add cell forwards image
                // taps.
                if (itemType == ITEM_ADD) {
                    onAddListener?.onClick(it)
                }
            }

        })


    }

    /**
     * The add cell's position equals data.size, which is out of range, so it yields an empty
     * string instead of throwing.
     */
    override fun getItem(position: Int): String = data.getOrElse(position) { "" }

    fun setOnDeleteListener(listener: View.OnClickListener) {
        onDeletelistener = listener
    }

    fun setOnAddListener(listener: View.OnClickListener) {
        onAddListener = listener
    }

    override fun getItemViewType(position: Int): Int {

        // E.g. four paths give images at positions 0 to 3 and the add cell at 4, while nine paths
        // give images only.
        return if (data.size < MAX_COUNT) {
            if (position == data.size) {
                ITEM_ADD
            } else {
                ITEM_IMAGE
            }

        } else {
            ITEM_IMAGE
        }

    }

    override fun getItemCount(): Int {
        return if (data.size < MAX_COUNT) {
            data.size + 1
        } else {
            super.getItemCount()
        }

    }


}
