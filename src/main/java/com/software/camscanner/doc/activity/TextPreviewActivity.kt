/*
 * Shows recognized text from a FileBean and lets the user save or share it. Save asks for a name;
 * type 2 beans, and type 1 beans whose file exists, are renamed in place by handleSave, which
 * updates the matching database row and returns the new path and position to the caller. A type 1
 * bean with no file on disk instead gets a new .docx written and a new row inserted on the IO
 * scope. The scope is created in initData and cancelled in onDestroy, so background saves stop
 * once the screen is destroyed.
 */
package com.software.camscanner.doc.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.LoadingDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextPreviewActivity : BaseActivity() {

    /**
     * Set only when the bean carries a non-empty path; handleSave renames this file.
     */
    private var file: File? = null

    /**
     * Uses Dispatchers.IO, so the Word creation and database work launched on it run off the main
     * thread.
     */
    var scope: CoroutineScope? = null

    override fun bindLayout(): Int = R.layout.activity_text_preview

    override fun initData() {
        setTitle("识别结果")

        getRightTv().visibility = View.VISIBLE
        getRightIv().visibility = View.VISIBLE
        getRightTv().text = "保存"
        getRightIv().setImageResource(R.drawable.edit_fenxiang_ico_nor)

        // The extra key is this activity's simple class name, so callers must put the bean under
        // that same key.
        val fileBean = intent.getSerializableExtra(TextPreviewActivity::class.java.simpleName) as FileBean
        // Returned to the caller with a successful rename; a value of -1 hides both the save and
        // share actions further down.
        val position = intent.getIntExtra("KEY_POSITION", 0)
        if (!TextUtils.isEmpty(fileBean?.path))
            file = File(fileBean?.path)

        scope = CoroutineScope(Dispatchers.IO)

        findViewById<TextView>(R.id.contentTv).text = fileBean?.content

        getRightTv().setOnClickListener {
            AddWaterMarkFragment.newInstance("存储路径", "请输入存储文件名")?.apply {
                this.show(supportFragmentManager, "")
                setOnClickListener {
                    // The dialog passes the entered file name as the clicked view's tag, which is
                    // cast to String here.
                    val tag = it.tag as String
                    if (fileBean.type == 2) {
                        handleSave(tag, fileBean, position, "txt")
                    } else if (fileBean != null && fileBean.type == 1) {
                        if (FileUtil.fileIsExist(fileBean?.path)) {
                            handleSave(tag, fileBean, position, "docx")
                        } else {
                            val loadingDialog = LoadingDialog(this@TextPreviewActivity)
                            loadingDialog.show()
                            // The new .docx goes into the createPdfPath folder and is named after
                            // the entered name.
                            val path = LocalFileManager.createPdfPath(this@TextPreviewActivity) + "/" + tag + ".docx"
                            scope?.launch {
                                AppUtil.createWord(fileBean?.content, path)
                                // The new row copies content and picPath from the shown bean, is
                                // typed TYPE_WORD and is stamped with the current time.
                                val firstFileBean = FileBean()
                                firstFileBean.type = DocFragment.TYPE_WORD
                                firstFileBean.path = path
                                firstFileBean.content = fileBean.content
                                firstFileBean.picPath = fileBean.picPath
                                firstFileBean.time = System.currentTimeMillis()
                                UserRoomDatabase.getDatabase(this@TextPreviewActivity)?.fileDao()?.insertFile(
                                    firstFileBean
                                )
                                // Dismissing the dialog, the toast and finish touch the UI, so
                                // they switch back to Main; no result is set, so the caller
                                // receives the default cancelled result.
                                withContext(Dispatchers.Main) {
                                    loadingDialog.dismiss()
                                    ToastUtils.showShort("保存成功,请在我的文档中查看~~")
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }

        getRightIv().setOnClickListener {
            // An existing file is shared as is; otherwise a .docx with a date-based name is
            // generated first and that new path is shared.
            if (FileUtil.fileIsExist(fileBean?.path)) {
                AppUtil.shareBySystem(this@TextPreviewActivity, fileBean?.path)
            } else {
                val path =
                    LocalFileManager.createPdfPath(this@TextPreviewActivity) + "/" + DateUtil.getFileNameByDate() + ".docx"
                AppUtil.createWord(fileBean?.content, path)
                AppUtil.shareBySystem(this@TextPreviewActivity, path)
            }
        }

        // Hiding happens after the listeners are attached, so with -1 they exist but cannot be
        // reached through these views.
        if (position == -1) {
            getRightTv().visibility = View.GONE
            getRightIv().visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any background insert or update that is still running when the screen goes away.
        scope?.cancel()
    }

    /**
     * Renames the file in its own directory; for example, /a/b/old.txt with tag "notes" and type
     * "txt" becomes /a/b/notes.txt, and path is built from the parent in the same way.
     */
    private fun handleSave(tag: String, fileBean: FileBean?, position: Int, type: String) {
        val result = FileUtils.rename(file, "$tag.$type")
        val path = "${file?.parent}${File.separator}$tag.$type"
        // The database row found by the old path is updated in the background only when the
        // rename succeeded, and only the first match is changed.
        if (result) scope?.launch {
            // The lookup uses the bean's old path, because the database still stores the path from
            // before the rename.
            var file = fileBean?.path?.let {
                UserRoomDatabase.getDatabase(this@TextPreviewActivity)?.fileDao()?.qryFileByPath(
                    it
                )?.firstOrNull()
            }
            file?.path = path
            file?.let {
                UserRoomDatabase.getDatabase(this@TextPreviewActivity)?.fileDao()?.updateFile(it)
            }
        }
        // On success, the new path is returned under PDFPreviewActivity's simple name together
        // with position, and the activity finishes without waiting for the background update.
        if (result) {
            val intent = Intent()
            intent.putExtra(PDFPreviewActivity::class.java.simpleName, path)
            intent.putExtra("KEY_POSITION", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showShort("保存失败")
        }
    }
}
