/*
 * Computes a BitmapFactory sample size from bounds that are already decoded, so the longer side
 * shrinks to about 1000 pixels or more.
 */
package com.software.camscanner.util

import android.graphics.BitmapFactory

class BitmapUtil {
    companion object{
        /**
         * 计算合适的采样率
         *
         * @param options 压缩参数
         * @return 采样率
         */
        fun calculateSampleSize(options: BitmapFactory.Options): Int {
            var sampleSize = 1
            val bmpHeight = options.outHeight
            val bmpWidth = options.outWidth
            val reqHeight = 1000
            val reqWidth = 1000
            if (bmpHeight > reqHeight || bmpWidth > reqWidth) {
                // The longer side decides. For example, 3000 tall by 2000 wide gives 3000 / 1000 =
                // 3, and 1500 by 800 gives 1 because integer division truncates.
                sampleSize = if (bmpHeight > bmpWidth) {
                    bmpHeight / reqHeight
                } else {
                    bmpWidth / reqWidth
                }
            }
            if (sampleSize < 1) {
                sampleSize = 1
            }
            return sampleSize
        }
    }
}
