/*
 * Adds a bottom inset to every item and draws nothing.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 10dp gap below every row.
 */
class SpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * 10dp converted to pixels and truncated: a density of 2.75 gives 27.
     */
    private val space = (10 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
