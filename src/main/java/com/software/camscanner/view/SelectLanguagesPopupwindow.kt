/*
 * A full-screen popup that lists every language in LanguageUtils.langs as LanguagesBean rows and
 * pre-selects the row whose name matches the bean passed in. Tapping a row closes the popup and
 * then hands the click to the listener given through setOnItemClickListener. getDatas returns the
 * same list the adapter shows, so callers see its select flags. On API 24 and up, showAsDropDown
 * trims the height to the space below the anchor.
 */
package com.software.camscanner.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.software.camscanner.R
import com.software.camscanner.adapter.SelectLanguagesListAdapter
import com.software.camscanner.entity.LanguagesBean
import com.youdao.sdk.app.LanguageUtils

class SelectLanguagesPopupwindow(context: Context, languagesBean: LanguagesBean?) : PopupWindow() {
    private var listener: OnItemClickListener? = null
    /**
     * Replaced in init by the list built there, which is the same instance the adapter is given.
     */
    private var data: ArrayList<LanguagesBean> = arrayListOf()

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.select_languages_popupwindow, null)
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT // 设置弹出窗体的宽
        height = LinearLayout.LayoutParams.MATCH_PARENT // 设置弹出窗体的高
        this.isFocusable = true // 设置弹出窗体可点击
        this.isOutsideTouchable = true
        //设置半透明背景，点击区域外dismiss
        this.setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
        view.findViewById<RecyclerView>(com.software.camscanner.self.R.id.rv).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(context))
            //初始化数据
            val data = ArrayList<LanguagesBean>().apply {
                LanguageUtils.langs.forEach {
                    this.add(LanguagesBean(it))
                }
                // find marks only the first row whose name matches; if no row matches, nothing is
                // selected.
                find {
                    languagesBean?.name.equals(it.name)
                }?.select = true
            }
            this@SelectLanguagesPopupwindow.data = data
            SelectLanguagesListAdapter(R.layout.languages_list_item_view, data).apply {
                adapter = this
                // The popup is dismissed before the click is forwarded. listener is read at click
                // time, so a listener set after construction still takes effect.
                setOnItemClickListener { adapter, view, position ->
                    this@SelectLanguagesPopupwindow.dismiss()
                    listener?.onItemClick(adapter, view, position)
                }
            }
        }
        //点击空白处，dismiss
        view.setOnClickListener {
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View?) {
        if (Build.VERSION.SDK_INT >= 24) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            // The height is the screen height minus the anchor's bottom edge, so the popup fills
            // the rest of the screen, e.g. 2340 - 300 gives 2040.
            val h: Int = (anchor?.resources?.displayMetrics?.heightPixels ?: 0) - rect.bottom
            height = h
        }
        super.showAsDropDown(anchor)
    }

    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun getDatas(): ArrayList<LanguagesBean> {
        return data;
    }
}
