/*
 * Shows each string as an item_tab row and gives every row the one listener the adapter holds. The
 * listener is attached at bind time, so setOnClickListener reaches rows already on screen only
 * after they are rebound; setData replaces the list and rebinds everything.
 */
package com.software.camscanner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.software.camscanner.R

/**
 * Camera tab strip; a clicked item's tag is its position.
 */
class TabItemAdapter(private val context: Context, items: ArrayList<String>) :
    RecyclerView.Adapter<TabItemAdapter.ViewHolder>() {

    /**
     * The caller's list is kept as is, not copied, so edits to it appear only after a notify call.
     */
    var datas: List<String> = items
        private set
    private var listener: View.OnClickListener? = null

    fun setData(list: ArrayList<String>) {
        datas = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tabTv.text = datas[position]
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int = datas.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tabTv: TextView = view.findViewById(R.id.tabTv)
    }
}
