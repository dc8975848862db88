/*
 * Gives an image rounded corners by painting over its square corners instead of clipping them.
 * After the image is drawn, the area between each corner point and a curved outline is filled with
 * a solid color, and that outline is then stroked as a thin border. onLayout builds every path
 * from the current size and radius, and onDraw only replays those paths, so they match the view
 * only after a layout pass. Per-corner flags, a mode with separate top and bottom colors, and a
 * default all-corners mode share the same fields.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.software.camscanner.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Fill colors for the top and bottom corner wedges; only the special mode reads them.
     */
    private var mTopRoundColor = 0
    private var mBtmRoundColor = 0
    /**
     * Border stroke width in pixels, set to 1 in init and never changed.
     */
    private var mMargin = 0
    private lateinit var mPaint: Paint
    /**
     * Corner radius in pixels. Each curve runs from this distance along one edge to the same
     * distance along the adjacent edge, with the corner point as its control point.
     */
    private var mRoudis = 0f
    private var mStorkeColor = 0
    private var mPDXfermode: PorterDuffXfermode? = null
    private var mPfd: PaintFlagsDrawFilter? = null
    /**
     * Default-mode fill: the rounded outline and then the full rectangle, traced as one contour.
     */
    private var mPath = Path()
    private var mPathBorder = Path()
    /**
     * Corner wedges for the custom and special modes. Each encloses only the area between a corner
     * point and its curve.
     */
    private var mPathTL = Path()
    private var mPathTR = Path()
    private var mPathBL = Path()
    private var mPathBR = Path()

    /**
     * When set, the four flags below choose which corners get a wedge and a curved border. This
     * mode is checked before mSpecial in both onDraw and onLayout.
     */
    private var mCustomRound = false
    private var mTlRound = false
    private var mTrRound = false
    private var mBlRound = false
    private var mBrRound = false

    private var mSpecial = false
    private var mRoundColor = 0

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            // Values are read by index in the styleable array, with a default radius of 10 px.
            // With null attrs every field keeps its zero value, so the radius is 0 and the fill
            // and stroke colors are transparent.
            val a = context.resources.obtainAttributes(attrs, R.styleable.RoundImageView)
            mRoudis =
                a.getDimensionPixelSize(4, 10).toFloat()
            mRoundColor = a.getColor(
                5,
                Color.WHITE
            )
            mStorkeColor = a.getColor(
                7,
                Color.parseColor("#f2f2f2")
            )

            mSpecial = a.getBoolean(6, false)
            mTopRoundColor =
                a.getColor(9, Color.RED)
            mBtmRoundColor = a.getColor(
                2,
                Color.WHITE
            )

            mCustomRound =
                a.getBoolean(3, false)
            mTlRound = a.getBoolean(8, false)
            mTrRound = a.getBoolean(10, false)
            mBlRound = a.getBoolean(0, false)
            mBrRound = a.getBoolean(1, false)
            // The typed array must not be read after recycle, so every value is copied into a
            // field first.
            a.recycle()
        }
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.setAntiAlias(true)
        mMargin = 1
        mPaint.setColor(Color.WHITE)
    }

    /**
     * Stores the radius without redrawing. Paths are built only in onLayout, so the new value
     * appears after the next layout pass.
     */
    fun setRoudis(roudis: Float) {
        mRoudis = roudis
    }

    /**
     * Draws the image first and then covers its corners. A path built in onLayout must exist for
     * the active mode, or the fill paints nothing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the corners whose flag is set get a wedge fill. A corner without its flag keeps the
        // square image corner.
        if (mCustomRound) {

            if (mTlRound) {
                mPaint.style = Paint.Style.FILL
                mPaint.color = mRoundColor
                canvas.drawPath(mPathTL, mPaint)
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mMargin.toFloat()
                mPaint.color = mStorkeColor
            }

            if (mTrRound) {
                mPaint.style = Paint.Style.FILL
                mPaint.color = mRoundColor
                canvas.drawPath(mPathTR, mPaint)
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mMargin.toFloat()
                mPaint.color = mStorkeColor
            }

            if (mBlRound) {
                mPaint.style = Paint.Style.FILL
                mPaint.color = mRoundColor
                canvas.drawPath(mPathBL, mPaint)
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mMargin.toFloat()
                mPaint.color = mStorkeColor
            }

            if (mBrRound) {
                mPaint.style = Paint.Style.FILL
                mPaint.color = mRoundColor
                canvas.drawPath(mPathBR, mPaint)
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mMargin.toFloat()
                mPaint.color = mStorkeColor
            }
        } else if (mSpecial) {
            mPaint.style = Paint.Style.FILL
            mPaint.color = mTopRoundColor
            canvas.drawPath(mPathTL, mPaint)
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mMargin.toFloat()
            mPaint.color = mStorkeColor
            mPaint.style = Paint.Style.FILL
            mPaint.color = mTopRoundColor
            canvas.drawPath(mPathTR, mPaint)
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mMargin.toFloat()
            mPaint.color = mStorkeColor

            mPaint.style = Paint.Style.FILL
            mPaint.color = mBtmRoundColor
            canvas.drawPath(mPathBL, mPaint)
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mMargin.toFloat()
            mPaint.color = mStorkeColor

            mPaint.style = Paint.Style.FILL
            mPaint.color = mBtmRoundColor
            canvas.drawPath(mPathBR, mPaint)
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = mMargin.toFloat()
            mPaint.color = mStorkeColor
        } else {
            // One fill covers all four corner areas at once; see the winding note in onLayout.
            mPaint.style = Paint.Style.FILL
            mPaint.color = mRoundColor
            canvas.drawPath(mPath, mPaint)
        }

        // Every mode ends by stroking the outline in the stroke color over the fills, so the
        // curved edge is drawn even where the fill and the image meet.
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mMargin.toFloat()
        mPaint.color = mStorkeColor
        canvas.drawPath(mPathBorder, mPaint)


    }

    /**
     * Rebuilds the paths from the laid-out size on each layout pass, replacing the old Path
     * objects. A radius above half the width or height makes opposite curves cross.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val w = width.toFloat()
        val h = height.toFloat()

        // Each corner path is rebuilt here, so toggling a flag needs a new layout pass to take
        // effect.
        if (mCustomRound) {
            mPathTL = Path()
            if (mTlRound) {
                mPathTL.moveTo(mRoudis, 0f)
                mPathTL.quadTo(0f, 0f, 0f, mRoudis)
                mPathTL.lineTo(0f, 0f)
                mPathTL.lineTo(mRoudis, 0f)
            } else {
                // A corner without its flag gets a path of only zero-length lines, which encloses
                // no area, so filling it paints nothing.
                mPathTL.lineTo(0f, 0f)
                mPathTL.lineTo(0f, 0f)
            }

            mPathTR = Path()
            if (mTrRound) {
                mPathTR.moveTo(w - mRoudis, 0f)
                mPathTR.quadTo(w, 0f, w, mRoudis)
                mPathTR.lineTo(w, 0f)
                mPathTR.lineTo(w - mRoudis, 0f)
            } else {
                mPathTR.lineTo(w, 0f)
                mPathTR.lineTo(w, 0f)
            }

            mPathBL = Path()
            if (mBlRound) {
                mPathBL.moveTo(0f, h - mRoudis)
                mPathBL.quadTo(0f, h, mRoudis, h)
                mPathBL.lineTo(0f, h)
                mPathBL.lineTo(0f, h - mRoudis)
            } else {
                mPathBL.lineTo(0f, h)
                mPathBL.lineTo(0f, h)
            }

            mPathBR = Path()
            if (mBrRound) {
                mPathBR.moveTo(w - mRoudis, h)
                mPathBR.quadTo(w, h, w, h - mRoudis)
                mPathBR.lineTo(w, h)
                mPathBR.lineTo(w - mRoudis, h)
            } else {
                mPathBR.lineTo(w, h)
                mPathBR.lineTo(w, h)
            }

            // The custom border curves only at flagged corners and runs straight into the corner
            // point elsewhere. It starts at (mRoudis, 0) in both cases, so the final segment
            // closes it.
            mPathBorder = Path()
            if (mTlRound) {
                mPathBorder.moveTo(mRoudis, 0f)
                mPathBorder.quadTo(0f, 0f, 0f, mRoudis)
            } else {
                mPathBorder.moveTo(mRoudis, 0f)
                mPathBorder.lineTo(0f, 0f)
            }

            if (mBlRound) {
                mPathBorder.lineTo(0f, h - mRoudis)
                mPathBorder.quadTo(0f, h, mRoudis, h)
            } else
                mPathBorder.lineTo(0f, h)

            if (mBrRound) {
                mPathBorder.lineTo(w - mRoudis, h)
                mPathBorder.quadTo(w, h, w, h - mRoudis)
            } else
                mPathBorder.lineTo(w, h)

            if (mTrRound) {
                mPathBorder.lineTo(w, mRoudis)
                mPathBorder.quadTo(w, 0f, w - mRoudis, 0f)
            } else
                mPathBorder.lineTo(w, 0f)

            mPathBorder.lineTo(mRoudis, 0f)
            // The shared all-rounded border below is skipped because this mode built its own.
            return
        }

        // All four wedges are built unconditionally; colors decide how they differ when drawn.
        if (mSpecial) {
            mPathTL = Path()
            mPathTL.moveTo(mRoudis, 0f)
            mPathTL.quadTo(0f, 0f, 0f, mRoudis)
            mPathTL.lineTo(0f, 0f)
            mPathTL.lineTo(mRoudis, 0f)

            mPathTR = Path()
            mPathTR.moveTo(w - mRoudis, 0f)
            mPathTR.quadTo(w, 0f, w, mRoudis)
            mPathTR.lineTo(w, 0f)
            mPathTR.lineTo(w - mRoudis, 0f)

            mPathBL = Path()
            mPathBL.moveTo(0f, h - mRoudis)
            mPathBL.quadTo(0f, h, mRoudis, h)
            mPathBL.lineTo(0f, h)
            mPathBL.lineTo(0f, h - mRoudis)

            mPathBR = Path()
            mPathBR.moveTo(w - mRoudis, h)
            mPathBR.quadTo(w, h, w, h - mRoudis)
            mPathBR.lineTo(w, h)
            mPathBR.lineTo(w - mRoudis, h)
        } else {
            // The rounded outline runs counter-clockwise on screen and the outer rectangle runs
            // clockwise. Under the default winding fill rule the inside cancels out and only the
            // corners stay filled. For example, with w=200, h=100 and a radius of 10, only the
            // pieces outside the curves within 10 px of each corner are painted.
            mPath = Path()
            mPath.moveTo(mRoudis, 0f)
            mPath.quadTo(0f, 0f, 0f, mRoudis)
            mPath.lineTo(0f, h - mRoudis)
            mPath.quadTo(0f, h, mRoudis, h)
            mPath.lineTo(w - mRoudis, h)
            mPath.quadTo(w, h, w, h - mRoudis)
            mPath.lineTo(w, mRoudis)
            mPath.quadTo(w, 0f, w - mRoudis, 0f)
            mPath.lineTo(w, 0f)
            mPath.lineTo(w, h)
            mPath.lineTo(0f, h)
            mPath.lineTo(0f, 0f)
            mPath.lineTo(mRoudis, 0f)
        }


        // This border is used by both the special and the default modes, with all four corners
        // curved.
        mPathBorder = Path()
        mPathBorder.moveTo(mRoudis, 0f)
        mPathBorder.quadTo(0f, 0f, 0f, mRoudis)
        mPathBorder.lineTo(0f, h - mRoudis)
        mPathBorder.quadTo(0f, h, mRoudis, h)
        mPathBorder.lineTo(w - mRoudis, h)
        mPathBorder.quadTo(w, h, w, h - mRoudis)
        mPathBorder.lineTo(w, mRoudis)
        mPathBorder.quadTo(w, 0f, w - mRoudis, 0f)
        mPathBorder.lineTo(mRoudis, 0f)
    }

    /**
     * Redraws without a new layout because colors do not affect the paths.
     */
    fun setStorkeColor(storkeColor: Int) {
        mStorkeColor = storkeColor
        invalidate()
    }

    /**
     * Changes the corner fill used by the default and custom modes; the special mode uses its own
     * top and bottom colors.
     */
    fun setRoundColor(roundColor: Int) {
        mRoundColor = roundColor
        invalidate()
    }
}
