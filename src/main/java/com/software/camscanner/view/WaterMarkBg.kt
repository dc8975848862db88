/*
 * Draws the labels as a block of lines and repeats that block in a grid. The grid covers a square
 * as wide as the bounds' diagonal, drawn after the canvas is rotated by degrees about the bounds'
 * centre. setAlpha and setColorFilter act on the single Paint used for every label.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.sqrt

/**
 * Background that tiles the labels, rotated by degrees, over the whole bounds; textSize is in sp.
 */
class WaterMarkBg(
    private val context: Context,
    private val labels: List<String>,
    private val degrees: Int,
    private val textSize: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // Tiles cover the diagonal, so the rotated pattern still reaches every corner.
        val diagonal = sqrt(width * width + height * height)
        paint.color = Color.parseColor("#50AEAEAE")
        // Converts sp to pixels through scaledDensity, so the user's font scale applies.
        paint.textSize = textSize * context.resources.displayMetrics.scaledDensity
        val lineHeight = paint.textSize * 1.5f
        // Each column is as wide as the widest label plus three times the text size; with no
        // labels, only that gap remains.
        val stepX = (labels.maxOfOrNull { paint.measureText(it) } ?: 0f) + paint.textSize * 3
        // Each block holds one line per label plus two empty lines of spacing.
        val stepY = lineHeight * (labels.size + 2)
        canvas.save()
        canvas.rotate(degrees.toFloat(), width / 2, height / 2)
        // For 300x400 bounds the diagonal is 500, so y runs from -50 up to below 450 and x from
        // -100 up to below 400.
        var y = (height - diagonal) / 2
        while (y < (height + diagonal) / 2) {
            var x = (width - diagonal) / 2
            while (x < (width + diagonal) / 2) {
                labels.forEachIndexed { i, label -> canvas.drawText(label, x, y + i * lineHeight, paint) }
                x += stepX
            }
            y += stepY
        }
        // Restores the unrotated canvas for whatever is drawn after this drawable.
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
