/*
 * Fills everything above a curve with one colour; both sides end at three quarters of the height.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.software.camscanner.R

/**
 * Header background whose bottom edge bows downward.
 */
class ArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.common_3E557D)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val arcTop = height * 0.75f
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(0f, arcTop)
        // The control point at 1.25 times the height puts the curve's midpoint on the bottom edge:
        // height 200 gives sides at 150 and 0.25·150 + 0.5·250 + 0.25·150 = 200.
        path.quadTo(w / 2, height * 1.25f, w, arcTop)
        path.lineTo(w, 0f)
        path.close()
        canvas.drawPath(path, paint)
    }
}
