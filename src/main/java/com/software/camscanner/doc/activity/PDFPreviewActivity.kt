/*
 * Displays a PDF whose path arrives in the intent extra keyed by this class's simple name, with
 * share, save-as and watermark-removal actions. Saving asks for a name in a dialog and renames the
 * file on disk. An IO coroutine then updates the matching database row, and on the main thread it
 * returns the new path and the incoming position as RESULT_OK or shows a toast. A separate
 * coroutine hides the VIP banner for VIP users.
 */
package com.software.camscanner.doc.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.barteksc.pdfviewer.PDFView
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.common.Common.Companion.KEY_POSITION
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AppUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFPreviewActivity : BaseActivity() {

    override fun bindLayout(): Int {
        return R.layout.activity_pdf_preview
    }

    override fun initData() {
        val path = intent.getStringExtra(javaClass.simpleName)
        // Defaults to 0 and is only passed back unchanged in the save result.
        val position = intent.getIntExtra(KEY_POSITION, 0)
        val file = File(path)
        setTitle(file.name)
        // Pages scroll vertically with no gap between them, and double-tap zoom is on.
        findViewById<PDFView>(R.id.pdfView).fromFile(file)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .enableAntialiasing(true)
            .spacing(0) // in dp
            .load()

        findViewById<TextView>(R.id.shareTv).setOnClickListener {
            AppUtil.shareBySystem(this, path)
        }

        findViewById<TextView>(R.id.saveTv).setOnClickListener {
            val showStorageDialog = AddWaterMarkFragment.newInstance("存储路径", "请输入存储文件名")
            showStorageDialog.show(supportFragmentManager, "")
            showStorageDialog.setOnClickListener {
                // The dialog hands back the typed name in the view's tag, and ".pdf" is appended.
                // For example, "report" becomes report.pdf in the original file's folder.
                val fileName = it.tag as String
                val rename = FileUtils.rename(file, "$fileName.pdf")
                // Built the same way as the rename target, so it names the renamed file.
                val newPath = file.parent + File.separator + "$fileName.pdf"
                launch(Dispatchers.IO) {
                    // Looks up the row by the old path; null when nothing matches.
                    val fileBean = UserRoomDatabase.getDatabase(this@PDFPreviewActivity)
                        ?.fileDao()?.qryFileByPath(path)?.firstOrNull()

                    // The stored path is changed only when the rename on disk succeeded.
                    if (rename) {
                        // Only the first row returned by the LIKE lookup gets the new path, and
                        // any % or _ in the old path acts as a wildcard there.
                        fileBean?.path = newPath
                        fileBean?.let { UserRoomDatabase.getDatabase(this@PDFPreviewActivity)?.fileDao()?.updateFile(it) }
                    }
                    // The result and finish() must run on the main thread, and they run only after
                    // the database write has completed.
                    withContext(Dispatchers.Main) {
                        if (rename) {
                            val intent = Intent()
                            // The result uses the same extra keys as the incoming intent, so the
                            // caller reads the new path under this class's simple name.
                            intent.putExtra(PDFPreviewActivity::class.java.simpleName, newPath)
                            intent.putExtra(KEY_POSITION, position)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else ToastUtils.showShort("保存失败")
                    }
                }

            }
        }
        findViewById<TextView>(R.id.dislodgeWaterMarkTv).setOnClickListener {
            // Started without expecting a result.
            startActivity(Intent(this, PayActivity::class.java))
        }
        // The VIP lookup runs off the main thread. The banner is hidden for VIP users and shown
        // otherwise.
        launch(Dispatchers.IO) {
            val isVip = UserCacheData.isVip()
            withContext(Dispatchers.Main) {
                findViewById<RelativeLayout>(R.id.vipRl).visibility =
                    if (isVip) View.GONE else View.VISIBLE
            }

        }
    }

}
