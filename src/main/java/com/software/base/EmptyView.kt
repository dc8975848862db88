/*
 * Inflates view_empty at construction with attachToRoot true, so its views become this frame's own
 * children.
 */
package com.software.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Empty-list view holding no_data_tv and noDataIv.
 */
class EmptyView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true)
    }
}
