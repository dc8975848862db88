/*
 * Lays out a RecyclerView grid with even gaps. getItemOffsets gives each cell left, right, top and
 * bottom insets worked out from the builder's size and margins, and onDraw fills those insets with
 * the builder's colour. When isExistHead is set, both skip adapter position 0, and indexes and the
 * item count are taken as if that header were absent. Columns come from index % spanCount, so each
 * cell is treated as one span wide.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: size between cells and rows, margins at the outer columns; a header at position 0
 * is left alone.
 */
class GridItemDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * The colour is read once, here, so later changes to builder.color never reach the paint;
     * every other setting is read from the builder on each pass.
     */
    private val paint = Paint().apply { color = builder.color }
    /**
     * Reused for every child in onDraw; getDecoratedBoundsWithMargins writes into it.
     */
    private val bounds = Rect()

    private fun headCount() = if (builder.isExistHead) 1 else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Header rows and views with no adapter position (RecyclerView.NO_POSITION, -1) come out
        // negative here and get no offsets.
        val index = parent.getChildAdapterPosition(view) - headCount()
        val count = state.itemCount - headCount()
        if (index < 0 || index >= count) return
        // Throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val column = index % spanCount
        // Each cell carries an equal share of the margins and gaps, so all cells keep one width.
        val share = (builder.marginLeft + builder.marginRight + (spanCount - 1) * builder.size) / spanCount
        // Worked example with margins 10 and 10, size 8 and 3 columns: share is (10+10+16)/3 = 12,
        // so the columns get left/right of 10/2, 6/6 and 2/10. Each neighbouring right+left pair
        // sums to 8, the size, and every cell gives up 12 in total.
        outRect.left = builder.marginLeft + column * (builder.size - share)
        // Right is what remains of the share, so left + right is the same for every column; when
        // the sum does not divide by spanCount, the integer division drops the remainder.
        outRect.right = share - outRect.left
        // Only the first row can get a top gap; every lower row gets its gap from the bottom of
        // the row above.
        if (index < spanCount && builder.showHeadDivider) outRect.top = builder.size
        // With 7 items and 3 columns, (7-1)/3 = 2, so index 6 is in the last row and indexes 3 to
        // 5 are not.
        val isLastRow = index / spanCount == (count - 1) / spanCount
        // Without showLastDivider the last row gets no bottom gap, so the grid ends flush with its
        // last cells.
        if (!isLastRow || builder.showLastDivider) outRect.bottom = builder.size
    }

    /**
     * Fills each child's insets with four strips. The top and bottom strips span the full
     * decorated width, and the side strips only the child's height, so the corners are painted
     * once.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Header children and views with no adapter position are left unpainted.
            if (parent.getChildAdapterPosition(child) < headCount()) continue
            // The bounds include the offsets from getItemOffsets and the child's layout margins.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), child.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), bounds.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }

    /**
     * A set of plain mutable fields that the decoration reads directly; sizes are in pixels
     * because they go straight into the Rect offsets.
     */
    class Builder(private val context: Context?) {
        var color = 0
        var size = 0
        var marginLeft = 0
        var marginRight = 0
        var showHeadDivider = false
        var showLastDivider = false
        var isExistHead = false

        /**
         * colorRes is a colour resource id.
         */
        fun color(colorRes: Int): Builder {
            // Needs a non-null context: the !! throws NullPointerException when the builder was
            // made with null.
            color = ContextCompat.getColor(context!!, colorRes)
            return this
        }

        fun size(size: Int): Builder {
            this.size = size
            return this
        }

        fun margin(left: Int, right: Int): Builder {
            marginLeft = left
            marginRight = right
            return this
        }

        fun showHeadDivider(show: Boolean): Builder {
            showHeadDivider = show
            return this
        }

        fun showLastDivider(show: Boolean): Builder {
            showLastDivider = show
            return this
        }

        fun isExistHead(exist: Boolean): Builder {
            isExistHead = exist
            return this
        }

        /**
         * The decoration keeps this builder itself, so changing the builder after build changes
         * later layouts, though not the colour.
         */
        fun build(): GridItemDecoration {
            return GridItemDecoration(this)
        }
    }
}
