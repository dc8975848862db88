/*
 * Shows the front and back ID-card photos whose paths arrive in the intent, and lets the user add
 * a watermark, retake both shots, or save the content area as one JPEG document. Glide loads both
 * images into the content layout. The watermark picker sets a WaterMarkBg as that layout's
 * background, so a later save includes it. Saving runs on an IO coroutine scope that is created in
 * initData and cancelled in onDestroy; it writes the file, inserts a FileBean row, then switches
 * back to the main thread to close the screen.
 */
package com.software.camscanner.home.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.activity.Camera2Activity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.LoadingDialog
import com.software.camscanner.view.WaterMarkBg

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicDiscermResultActivity : BaseActivity() {
    private var frontPath: String? = null
    private var bgPath: String? = null
    private var scope: CoroutineScope? = null

    override fun bindLayout(): Int {
        return R.layout.activity_pic_discerm_result
    }

    override fun initData() {
        setTitle("识别结果")
        getRightTv().visibility = View.VISIBLE
        getRightTv().text = "下一步"
        getRightTv().setOnClickListener {
            handleNext()
        }
        // One scope per activity, so cancelling it in onDestroy stops any save still running.
        scope = CoroutineScope(Dispatchers.IO)
        frontPath = intent.getStringExtra("KEY_FRONT")
        bgPath = intent.getStringExtra("KEY_BG")
        // Both extras are required; a missing KEY_FRONT or KEY_BG throws here on the non-null
        // assertion.
        Glide.with(this).load(File(frontPath!!))
            .dontAnimate().dontTransform()
            .into(findViewById<ImageView>(R.id.frontIv))
        Glide.with(this).load(File(bgPath!!))
            .dontTransform()
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.bgIv))
        findViewById<TextView>(R.id.shuiyinTv).setOnClickListener {
            val fragment = AddWaterMarkFragment.newInstance("", "")
            fragment.show(supportFragmentManager, "")
            fragment.setOnClickListener {
                // The chosen view's tag is the watermark text; each pick replaces the previous
                // background with a one-entry WaterMarkBg.
                val tag = it.tag as String
                val texts = arrayListOf<String>()
                texts.add(tag)
                findViewById<LinearLayout>(R.id.contentLl).background =
                    WaterMarkBg(this, texts, -30, 18)
            }
        }
        findViewById<TextView>(R.id.resetTv).setOnClickListener {
            val intent = Intent(this, Camera2Activity::class.java)
            intent.putExtra("contentType", "IDCardFront")
            // The new front and back paths share the image folder and differ only by the _front
            // and _bg suffix; this screen finishes so the camera flow takes its place.
            val mFrontPath = "${LocalFileManager.createImageFolder(
                this
            )}/${ DateUtil.getFileNameByDate()}_front.jpg"
            val mBgPath = "${LocalFileManager.createImageFolder(this)}/${DateUtil.getFileNameByDate()}_bg.jpg"
            intent.putExtra("outputFilePath", mFrontPath)
            //拍照后保存的文件的路径
            intent.putExtra("outputFilePath2", mBgPath)
            startActivity(intent)
            finish()
        }
        findViewById<TextView>(R.id.nextTv).setOnClickListener {
            handleNext()
        }
    }

    private fun handleNext() {
        val fragment = AddWaterMarkFragment.newInstance("存储路径", "请输入存储文件名")
        fragment.show(supportFragmentManager, "")
        fragment.setOnClickListener {
            val dialog = LoadingDialog(this)
            dialog.show()
            scope?.launch {
                // The tag may be null; a null or blank name falls back to a date-based name. For
                // example, a tag of "card" gives <image folder>/card.jpg.
                val tag = it.tag as String?
                val bitmap = AppUtil.getViewBp(findViewById<LinearLayout>(R.id.contentLl))
                val path =
                    "${LocalFileManager.createImageFolder(this@PicDiscermResultActivity)}${File.separator}${if (tag.isNullOrBlank()) DateUtil.getFileNameByDate() else tag}.jpg"
                FileUtil.saveBitmap(path, bitmap)
                val bean = FileBean()
                bean.picPath = path
                // The same file path is stored as both picPath and path, and the record is marked
                // with the ID document type.
                bean.type = DocFragment.TYPE_ID
                bean.path = path
                bean.time = System.currentTimeMillis()
                UserRoomDatabase.getDatabase(this@PicDiscermResultActivity)?.fileDao()
                    ?.insertFile(bean)
                // The dialog, toast and finish must run on the main thread, and only after the row
                // insert has returned.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    ToastUtils.showShort("保存成功,请在我的文档中查看~~")
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope?.cancel()
    }
}
