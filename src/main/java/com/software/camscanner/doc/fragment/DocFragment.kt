/*
 * Shows a list of saved documents read from the Room file DAO, limited to a set of type codes
 * chosen from the fragment arguments, and lets the user preview, search, refresh and delete them.
 * initData picks the type set, creates an IO coroutine scope, loads the first page of data and
 * wires every listener. onResume reloads the list. loadData and search query on the IO scope, then
 * switch to Main to reset the manage-mode UI and replace the adapter data. Manage mode works by
 * flipping the isShow and isSelect flags on the loaded FileBean objects. Preview screens return an
 * edited path through onActivityResult, and onDestroy cancels the scope so no queued work runs
 * after that.
 */
package com.software.camscanner.doc.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.software.base.BaseRvFragment
import com.software.camscanner.R
import com.software.camscanner.doc.activity.IDListActivity
import com.software.camscanner.doc.activity.IDPreviewActivity
import com.software.camscanner.doc.activity.PDFPreviewActivity
import com.software.camscanner.doc.activity.TextPreviewActivity
import com.software.camscanner.doc.adapter.DocDetailListAdapter
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.FileUtil
import com.software.camscanner.view.CommonDialogFragment
import com.software.camscanner.view.SpaceItemDecoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The base class calls configRv, configAdapter and bindLayout; the list view, adapter and layout
 * set here are the ones it uses.
 */
class DocFragment : BaseRvFragment() {
    /**
     * Type codes that every query filters by (qryFileByType, qryFileVague). initData fills it
     * before the first loadData, so an empty list here means no type filter has been chosen yet.
     */
    var typeList = ArrayList<Int>()
    /**
     * True only when the argument stored under IDListActivity's simple name equals that same name.
     * It switches the type set, the title, the back button and the ID-library entry.
     */
    private var isIDListFrom = false
    /**
     * Created in initData on Dispatchers.IO and cancelled in onDestroy. While it is null, every
     * scope?.launch is skipped.
     */
    var scope: CoroutineScope? = null

    override fun configRv() {
        recyclerView = requireView().findViewById(R.id.view_recylerview)
        // Spacing between rows comes from the decoration, not from the item layout.
        recyclerView?.addItemDecoration(SpaceItemDecoration(activity as Context))
    }

    override fun configAdapter() {
        // The adapter starts empty. Rows only arrive when loadData or search calls setNewData.
        val list = ArrayList<FileBean>()
        mDataAdapter = DocDetailListAdapter(R.layout.doc_detail_list_item_view, list)
    }

    override fun bindLayout() = R.layout.fragment_doc

    /**
     * Queries all files whose type is in typeList on IO, then on Main leaves manage mode, clears
     * the search box and replaces the adapter data. A reload therefore always shows the full,
     * unfiltered list in normal mode.
     */
    fun loadData(){
        scope?.launch {
            // One query covers the whole type set, for example codes 0 to 3 in document mode or 4
            // to 9 in ID mode.
            val list =
                UserRoomDatabase.getDatabase(context!!)?.fileDao()?.qryFileByType(typeList) as ArrayList<FileBean>
            withContext(Dispatchers.Main) {
                // The view can be destroyed while the query runs; without this check, requireView
                // would throw.
                if (view == null) return@withContext
                requireView().findViewById<FrameLayout>(R.id.bottomFl).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.managerTv).text =
                    "管理"
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    true
                // The search text is cleared so the box does not show a keyword that the reloaded
                // full list no longer matches.
                requireView().findViewById<EditText>(R.id.searchEt).setText("");

                (mDataAdapter as DocDetailListAdapter).setNewData(list)
            }
        }
    }
    override fun initData() {
        super.initData()
        arguments?.run {
            // Example: newInstance(IDListActivity::class.java.simpleName) gives true; any other
            // tag or missing arguments give false.
            isIDListFrom =
                getString(IDListActivity::class.java.simpleName) == IDListActivity::class.java.simpleName
        }
        // ID mode shows types 4 to 9; otherwise Word, TXT, PDF and other (codes 1, 2, 0, 3).
        if (isIDListFrom) {
            typeList.add(TYPE_ID)
            typeList.add(TYPE_ID1)
            typeList.add(TYPE_ID2)
            typeList.add(TYPE_ID3)
            typeList.add(TYPE_ID4)
            typeList.add(TYPE_ID5)
        } else {
            typeList.add(TYPE_WORD)
            typeList.add(TYPE_TXT)
            typeList.add(TYPE_PDF)
            typeList.add(TYPE_OTHER)
        }
        // The scope must exist before loadData, or that first load would be silently skipped.
        scope = CoroutineScope(Dispatchers.IO)

        loadData()
        // Chooses the preview screen from the clicked item's type code.
        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val iconBean =
                (mDataAdapter as DocDetailListAdapter).getItem(position)
            // PDF, Word and TXT previews start for a result so an edited path can flow back. Every
            // other code, including the ID types and TYPE_OTHER, goes to IDPreviewActivity without
            // a result.
            when (iconBean?.type) {
                TYPE_PDF -> {
                    val intent = Intent(activity, PDFPreviewActivity::class.java)
                    intent.putExtra(
                        PDFPreviewActivity::class.java.simpleName,
                        iconBean.path
                    )
                    // The row index travels to the preview and back, so onActivityResult knows
                    // which row to update.
                    intent.putExtra("KEY_POSITION", position);
                    startActivityForResult(intent, PREVIEW_CODE)
                }
                TYPE_WORD -> {
                    val intent = Intent(activity, TextPreviewActivity::class.java)
                    intent.putExtra("KEY_POSITION", position);
                    intent.putExtra(
                        TextPreviewActivity::class.java.simpleName,
                        iconBean
                    )
                    startActivityForResult(intent, PREVIEW_CODE)
                }
                TYPE_TXT -> {
                    val intent = Intent(activity, TextPreviewActivity::class.java)
                    intent.putExtra("KEY_POSITION", position);
                    intent.putExtra(
                        TextPreviewActivity::class.java.simpleName,
                        iconBean
                    )
                    startActivityForResult(intent, PREVIEW_CODE)
                }
                else -> {
                    val intent = Intent(activity, IDPreviewActivity::class.java)
                    intent.putExtra(
                        IDPreviewActivity::class.java.simpleName,
                        iconBean?.path
                    )
                    intent.putExtra(
                        "KEY_TYPE", iconBean?.type
                    )
                    intent.putExtra(
                        FileBean::class.java.simpleName, iconBean
                    )
                    startActivity(intent)
                }
            }
        }
        // A long press asks for confirmation, then deletes that one file's database row, its file
        // and its picture file.
        mDataAdapter?.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {

                val commonDialogFragment = CommonDialogFragment.newInstance("确定删除", "删除")
                commonDialogFragment.setOnRightClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The work runs on IO in this order: database row, path file, picPath
                        // file. Only then does Main remove the row from the adapter, so the list
                        // changes after the deletes have run. The position used is the one
                        // captured at the long press.
                        scope?.launch {
                            val list =
                                mDataAdapter?.data as ArrayList<FileBean>
                            Timber.d("setOnItemLongClickListener data: %s", list[position])
                            UserRoomDatabase.getDatabase(this@DocFragment.context!!)
                                ?.fileDao()?.deleteFile(list[position])
                            FileUtil.deleteFile(list[position].path)
                            FileUtil.deleteFile(list[position].picPath)
                            withContext(Dispatchers.Main) {
                                mDataAdapter?.remove(position)
                            }
                        }
                    }
                })
                commonDialogFragment.show(childFragmentManager, "")

                // Returning true consumes the long press, so the normal click handler does not
                // also open a preview.
                return true
            }


        })

        // loadData is asynchronous, and the spinner is turned off right away rather than when the
        // query finishes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                loadData()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
            }

        // Opens the ID-document library. It is hidden in ID mode, so that screen cannot be opened
        // from inside itself.
        requireView().findViewById<RelativeLayout>(R.id.wendang_layout).setOnClickListener {
            startActivity(Intent(activity, IDListActivity::class.java))
        }

        requireView().findViewById<RelativeLayout>(R.id.wendang_layout).visibility =
            if (isIDListFrom) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backIv).visibility =
            if (isIDListFrom) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.navTitle).text =
            if (isIDListFrom) "证件管理库" else "所有文档"

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener {
            activity?.onBackPressed()
        }

        // The label text itself is the mode state. For example, if the label reads "管理", it
        // becomes "取消", the bottom bar appears, pull-to-refresh is disabled and every row's isShow
        // is set to true. Otherwise all of this is reversed.
        requireView().findViewById<TextView>(R.id.managerTv).setOnClickListener {
            val isBottomLock =
                requireView().findViewById<TextView>(R.id.managerTv).text.toString().trim()
            val list = (mDataAdapter as DocDetailListAdapter?)?.data as ArrayList<FileBean>
            if (isBottomLock == "管理") {
                requireView().findViewById<TextView>(R.id.managerTv).text =
                    "取消"
                requireView().findViewById<FrameLayout>(R.id.bottomFl).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    false
                list?.forEach {
                    it.isShow = true
                    mDataAdapter?.notifyDataSetChanged()
                }
            } else {
                requireView().findViewById<TextView>(R.id.managerTv).text =
                    "管理"
                requireView().findViewById<FrameLayout>(R.id.bottomFl).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    true
                list?.forEach {
                    it.isShow = false
                    mDataAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Checking or unchecking select-all copies the state to isSelect on every loaded row, then
        // redraws the list.
        requireView().findViewById<CheckBox>(R.id.allSelectCk)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                val list = (mDataAdapter as DocDetailListAdapter?)?.data as ArrayList<FileBean>
                list?.forEach {
                    it.isSelect = isChecked
                    mDataAdapter?.notifyDataSetChanged()
                }
            }

        // Batch delete. After confirmation, the selected paths are gathered on the main thread,
        // and the IO work uses only those copies.
        requireView().findViewById<TextView>(R.id.deleteTv).setOnClickListener {
            val commonDialogFragment =
                CommonDialogFragment.newInstance("是否确定删除?", "删除")

            commonDialogFragment.setOnRightClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val list = (mDataAdapter as DocDetailListAdapter?)?.data as ArrayList<FileBean>
                    val selectPathList = ArrayList<String>()
                    val selectPicPathList = ArrayList<String>()
                    // A selected row with a null path adds nothing to selectPathList. Its picPath,
                    // if present, is still collected and its file deleted.
                    list?.forEach {
                        if (it.isSelect) {
                            it.path?.apply {
                                selectPathList.add(this)
                            }
                            it.picPath?.apply { selectPicPathList.add(this) }
                        }
                    }
                    scope?.launch {

                        UserRoomDatabase.getDatabase(this@DocFragment.context!!)
                            ?.fileDao()?.deleteFileByPathList(selectPathList)
                        selectPathList.forEach { FileUtil.deleteFile(it) }
                        selectPicPathList.forEach { FileUtil.deleteFile(it) }

                        withContext(Dispatchers.Main) {
                            // Reloading also leaves manage mode, because loadData resets the
                            // label, the bottom bar and refresh.
                            loadData()

                        }
                    }
                }
            })
            commonDialogFragment.show(childFragmentManager, "")
        }

        // Searching runs only on Enter. It filters by the same typeList as loadData, so results
        // never include types outside the current mode.
        requireView().findViewById<EditText>(R.id.searchEt)
            .setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only the key code is checked, not the event action.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        val searchKw =
                            requireView().findViewById<EditText>(R.id.searchEt).text.toString()
                                .trim()
                        scope?.launch {
                            val list = UserRoomDatabase.getDatabase(this@DocFragment.context!!)
                                ?.fileDao()?.qryFileVague("%$searchKw%", typeList)

                            withContext(Dispatchers.Main) {
                                // Same guard as in loadData: the view may be gone by the time the
                                // query returns.
                                if (view == null) return@withContext
                                requireView().findViewById<FrameLayout>(R.id.bottomFl).visibility =
                                    View.GONE
                                requireView().findViewById<TextView>(R.id.managerTv).text = "管理"
                                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                                    true
                                (mDataAdapter as DocDetailListAdapter).setNewData(list as MutableList<FileBean>)

                            }
                        }

                    }
                    // Returning false leaves the key to the EditText's own handling.
                    return false
                }
            })

    }

    /**
     * Applies the path returned by a preview to the row it came from.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PREVIEW_CODE -> {
                    // The path is read under PDFPreviewActivity's simple name for every
                    // PREVIEW_CODE result, and the position defaults to 0.
                    val path = data?.getStringExtra(PDFPreviewActivity::class.java.simpleName)
                    val position = data?.getIntExtra("KEY_POSITION", 0) as Int
                    Timber.d("path: ${path} position: $position")
                    val list = mDataAdapter?.data as ArrayList<FileBean>
                    // Example: with 3 rows, position 3 or -1 is skipped and nothing is updated.
                    if (position >= 0 && position < list.size) {
                        val fileBean = list[position]
                        fileBean.path = path!!
                        // Only the changed row is redrawn, not the whole list.
                        mDataAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending queries and deletes, so their Main-thread blocks never touch a
        // dead fragment.
        scope?.cancel()

    }

    /**
     * Sets the empty-state text and image, and configures swiping. Swipe and drag are both
     * disabled here, so the listener and flags below only matter if swiping is enabled later.
     */
    override fun initExtra() {
        getNoDataTv()?.text = "当前暂无文档"
        getNoDataIv()?.setImageResource(R.drawable.common_empty)
        var onItemSwipeListener: OnItemSwipeListener = object : OnItemSwipeListener {
            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemSwipeMoving(
                canvas: Canvas,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
                //滑动时绘制背景色
                canvas.drawColor(ContextCompat.getColor(context!!, R.color.common_5C8EF3))
            }
        }

        (mDataAdapter as DocDetailListAdapter).draggableModule?.isSwipeEnabled = false
        (mDataAdapter as DocDetailListAdapter?)?.draggableModule?.isDragEnabled = false
        //设置滑动删除监听
        (mDataAdapter as DocDetailListAdapter?)?.draggableModule?.setOnItemSwipeListener(
            onItemSwipeListener
        )
        //设置滑动方向
        (mDataAdapter as DocDetailListAdapter?)?.draggableModule?.itemTouchHelperCallback?.setSwipeMoveFlags(
            ItemTouchHelper.START or ItemTouchHelper.END
        )
    }
    /**
     * Reloading on every resume picks up rows added or changed by preview screens or by
     * IDListActivity.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        loadData()
    }

    /**
     * The type codes match FileBean.type values. Codes 4 to 9 are ID types, and PREVIEW_CODE is
     * the request code for previews started for a result.
     */
    companion object {
        const val TYPE_PDF = 0
        const val TYPE_WORD = 1
        const val TYPE_TXT = 2
        const val TYPE_OTHER = 3
        const val TYPE_ID = 4
        const val TYPE_ID1 = 5
        const val TYPE_ID2 = 6
        const val TYPE_ID3 = 7
        const val TYPE_ID4 = 8
        const val TYPE_ID5 = 9
        const val PREVIEW_CODE = 0

        /**
         * Stores the tag under IDListActivity's simple name. Passing exactly that name puts the
         * fragment in ID mode (see initData).
         */
        fun newInstance(tag: String): DocFragment {
            val args = Bundle()
            args.putString(IDListActivity::class.java.simpleName, tag)
            val fragment = DocFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
