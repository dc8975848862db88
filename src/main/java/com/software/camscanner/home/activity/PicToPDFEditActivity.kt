/*
 * Shows the incoming image paths in a three-column grid where images can be added through the
 * picker or removed, then writes them into one PDF. The adapter's data list is the only store:
 * picker results are appended in onActivityResult, deletes remove by the tapped cell's tag, and
 * createPDF copies it before leaving the main thread. Once the PDF is written and recorded in the
 * database, the activity opens the preview and finishes.
 */
package com.software.camscanner.home.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.doc.activity.PDFPreviewActivity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.adapter.EditPicGridAdapter
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.LoadingDialog
import com.zhihu.matisse.Matisse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Arranges the picked images (up to EditPicGridAdapter.MAX_COUNT) and turns them into one PDF.
 */
class PicToPDFEditActivity : BaseActivity() {

    private lateinit var adapter: EditPicGridAdapter

    override fun bindLayout(): Int = R.layout.activity_pic_to_pdf_edit

    override fun initData() {
        setTitle("图片转PDF")
        // The paths arrive under this class's simple name, as HomeFragment puts them.
        val pathList = intent.getSerializableExtra(PicToPDFEditActivity::class.java.simpleName) as ArrayList<String>
        adapter = EditPicGridAdapter(R.layout.edit_pic_grid_item_view, pathList)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        adapter.setOnAddListener(View.OnClickListener {
            // Asks only for the room left, MAX_COUNT minus the images already shown; capture true
            // also offers the camera.
            AppUtil.selectPic(this, true, EditPicGridAdapter.MAX_COUNT - adapter.data.size)
        })
        // The whole grid is redrawn, because the add cell comes and goes with the count.
        adapter.setOnDeleteListener(View.OnClickListener {
            // Removing by index shifts later images down one place, so their cells must be rebound
            // too.
            adapter.data.removeAt(it.tag as Int)
            adapter.notifyDataSetChanged()
        })
        findViewById<TextView>(R.id.nextTv).setOnClickListener {
            // An empty grid is stopped here, since createPDF takes the first image for picPath.
            if (adapter.data.isEmpty()) {
                ToastUtils.showShort("请先添加图片")
                return@setOnClickListener
            }
            createPDF()
        }
    }

    private fun createPDF() {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        // A copy made on the main thread keeps later grid edits out of the list the background
        // work reads.
        val imagePaths = ArrayList(adapter.data)
        launch(Dispatchers.IO) {
            val pdfPath = LocalFileManager.createPdfPath(this@PicToPDFEditActivity) + File.separator +
                    DateUtil.getFileNameByDate() + ".pdf"
            // The record below is only inserted after AppUtil.createPDF returns, since it runs
            // right here on the IO thread.
            AppUtil.createPDF(imagePaths, pdfPath)
            val bean = FileBean()
            bean.picPath = imagePaths[0]
            bean.type = DocFragment.TYPE_PDF
            bean.path = pdfPath
            bean.time = System.currentTimeMillis()
            // A null database or DAO skips the insert quietly; the preview still opens.
            UserRoomDatabase.getDatabase(this@PicToPDFEditActivity)?.fileDao()?.insertFile(bean)

            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                val intent = Intent(this@PicToPDFEditActivity, PDFPreviewActivity::class.java)
                intent.putExtra(PDFPreviewActivity::class.java.simpleName, pdfPath)
                startActivity(intent)
                // finish drops this editor, so Back from the preview doesn't return to it.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1024: AppUtil.selectPic's default request code
        if (resultCode == RESULT_OK && requestCode == 1024) {
            // New paths go after the existing ones, keeping the grid's order.
            adapter.data.addAll(Matisse.obtainPathResult(data))
            adapter.notifyDataSetChanged()
        }
    }
}
