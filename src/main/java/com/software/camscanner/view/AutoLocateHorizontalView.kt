/*
 * A snap helper pulls the nearest item to the middle after each fling, and end padding lets the
 * first and last items reach it. When scrolling stops, the child closest to centre is reported if
 * it differs from selectPos, the last one reported. On the first layout with items the view goes
 * to initPos, so setInitPos must come before that layout.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal strip that settles the nearest item in its centre and reports that item's position.
 */
class AutoLocateHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnSelectedPositionChangedListener {
        fun selectedPositionChanged(pos: Int, deltaX: Int)
    }

    private var initPos = 0
    private var isInit = false
    private var selectPos = NO_POSITION
    private var listener: OnSelectedPositionChangedListener? = null

    init {
        LinearSnapHelper().attachToRecyclerView(this)
        // The first and last items get half the free width beside them, so each can reach the
        // centre.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0 || pos == state.itemCount - 1) {
                    // The item may not be measured yet when offsets are asked for, so it is
                    // measured unconstrained to learn its width.
                    view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                    // Parent 1080 wide, item 200: edge 440, putting the item's centre at 440 + 100
                    // = 540, the middle.
                    val edge = (parent.width - view.measuredWidth) / 2
                    if (pos == 0) outRect.left = edge
                    if (pos == state.itemCount - 1) outRect.right = edge
                }
            }
        })
    }

    /**
     * A position the adapter doesn't have falls back to 0.
     */
    fun setInitPos(pos: Int) {
        initPos = pos
    }

    fun setOnSelectedPositionChangedListener(listener: OnSelectedPositionChangedListener) {
        this.listener = listener
    }

    fun moveToPosition(pos: Int) {
        // A laid-out child is centred at once by its offset; otherwise a smooth scroller is made
        // that aims for the centre, not the nearest edge.
        val child = layoutManager?.findViewByPosition(pos)
        if (child == null) {
            val scroller = object : LinearSmoothScroller(context) {
                // Box 0..1080, view 1300..1500: 540 - 1400 = -860, the shift that centres it.
                override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                    (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
            }
            scroller.targetPosition = pos
            layoutManager?.startSmoothScroll(scroller)
        } else smoothScrollBy(centerOffset(child), 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val count = adapter?.itemCount ?: 0
        // isInit limits this to the first layout that has items; later layouts keep the user's
        // position.
        if (!isInit && count > 0) {
            isInit = true
            val pos = if (initPos in 0 until count) initPos else 0
            // Posted so it runs after this layout pass, when children hold their final places.
            post {
                val child = layoutManager?.findViewByPosition(pos)
                if (child == null) {
                    moveToPosition(pos)
                } else {
                    // scrollBy jumps with no scroll state change, so selectCenter is called here
                    // rather than from onScrollStateChanged.
                    scrollBy(centerOffset(child), 0)
                    selectCenter()
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            selectCenter()
        }
    }

    /**
     * Positive when the child's centre is right of the middle: left 500, width 200, view 1080
     * gives 600 - 540 = 60.
     */
    private fun centerOffset(child: View): Int = child.left + child.width / 2 - width / 2

    private fun selectCenter() {
        var pos = NO_POSITION
        var deltaX = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val offset = centerOffset(child)
            if (abs(offset) < abs(deltaX)) {
                deltaX = offset
                pos = getChildAdapterPosition(child)
            }
        }
        if (pos != NO_POSITION && pos < (adapter?.itemCount ?: 0) && pos != selectPos) {
            selectPos = pos
            listener?.selectedPositionChanged(pos, deltaX)
        }
    }
}
