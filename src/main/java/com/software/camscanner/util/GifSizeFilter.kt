/*
 * A Matisse picker filter for JPEG, PNG, BMP, WEBP and GIF items. It rejects an item with a dialog
 * cause when the item's image bounds cannot be read as a positive width and height. mMaxSize
 * appears only in the debug log. Items that needFiltering skips pass unchecked.
 */
package com.software.camscanner.util

import android.content.Context
import android.graphics.Point
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils
import timber.log.Timber
import java.util.EnumSet

class GifSizeFilter(private val mMaxSize: Int) : Filter() {

    override fun constraintTypes(): Set<MimeType> {

        return EnumSet.of(
            MimeType.JPEG,
            MimeType.PNG,
            MimeType.BMP,
            MimeType.WEBP,
            MimeType.GIF
        )
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        }
        val size: Point = PhotoMetadataUtils.getBitmapBound(context.contentResolver, item.contentUri)
        Timber.d("x: " + size.x + " y: " + size.y + " size: " + item.size + " maxSize: " + mMaxSize)
        // Bounds of zero or less mean the image could not be decoded from its content URI, so the
        // user is told that the local file is missing.
        return if (size.x > 0 && size.y > 0) {
            null
        } else {
           IncapableCause(IncapableCause.DIALOG, "本地图片文件不存在")
        }
    }
}
