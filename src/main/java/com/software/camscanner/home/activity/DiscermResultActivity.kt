/*
 * Shows the text recognized from one image, lets the user edit it, and offers copy, translate, a
 * view of the original image, share and save-as-PDF. Data flows from the intent's WordResult into
 * joined lines in `et`, and a TextWatcher keeps `content` in step with every edit so the copy,
 * translate and share actions use the edited text. Share and save follow the same path: capture
 * `scrollview` as a JPEG on the main thread, build a one-page PDF and insert a FileBean into Room
 * on IO, then return to Main to finish. `isVip` is filled asynchronously, so until that lookup
 * ends it stays false and copy sends the user to PayActivity.
 */
package com.software.camscanner.home.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.home.entity.WordResult
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.home.fragment.ShareDialogFragment
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AndroidLifecycleUtils
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.LoadingDialog
import kotlinx.android.synthetic.main.activity_discerm_result.*
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DiscermResultActivity : BaseActivity() {


    /**
     * Read from the intent in initData; its words_result entries become the editable lines.
     */
    private var wordResult: WordResult? = null
    /**
     * Path of the source image from the "KEY_PATH" extra, loaded only when the isJiaodui toggle is
     * switched on.
     */
    private var originImagePath: String? = null
    /**
     * Flipped by jiaoduiTv; selects the button icon and whether scrollview1 is shown.
     */
    private var isJiaodui = false
    /**
     * Starts as the joined recognized lines, then holds the latest edited text.
     */
    var content: String? = null
    var isVip = false

    override fun bindLayout(): Int {
        return R.layout.activity_discerm_result
    }

    override fun initData() {

        setTitle("识别结果")
        getRightTv().visibility = View.VISIBLE
        getRightTv().text = "保存"
        getRightTv().setOnClickListener {
            handleSavePDF()
        }

        // The VIP lookup runs on IO, and the icon change switches back to Main because views may
        // only be touched on the UI thread.
        launch(Dispatchers.IO) {
            isVip = UserCacheData.isVip()
            withContext(Dispatchers.Main){
                vip_icon.visibility = if (isVip) View.GONE else View.VISIBLE
            }
        }

        // The extra key is this class's simple name, so the sender must use the same key.
        wordResult = intent.getParcelableExtra(DiscermResultActivity::class.java.simpleName)
        originImagePath = intent.getStringExtra("KEY_PATH")
        Timber.d("wordResult: %s", wordResult)

        // Each entry is followed by a newline, e.g. entries "A" and "B" give "A\nB\n";
        // words_result must be non-null or `!!` throws.
        val sBuffer = StringBuffer()
        for (word in wordResult?.words_result!!) {
            sBuffer.append(word.words)
            sBuffer.append("\n")
        }

        content = sBuffer.toString()

        et.setText(content)

        AppUtil.disableCopyAndPaste(et)

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                content = s.toString()
            }

        })

        copyTv.setOnClickListener {

            // Copying is limited to VIP users; everyone else is sent to PayActivity.
            if (isVip){
                ClipboardUtils.copyText(content)
                ToastUtils.showShort("已复制到剪切板")
            }else{
                startActivity(Intent(this, PayActivity::class.java))
            }

        }

        fanyiTv.setOnClickListener {
            val intent = Intent(this, TranslateActivity::class.java)
            intent.putExtra(TranslateActivity::class.java.simpleName, content)
            startActivity(intent)
        }

        jiaoduiTv.setOnClickListener {
            isJiaodui = !isJiaodui
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            val drawable = getDrawable(if (isJiaodui) R.drawable.edit_jiaodui_ico_pre else R.drawable.edit_jiaodui_ico_nor)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            jiaoduiTv.setCompoundDrawables(null, drawable, null, null)

            if (isJiaodui) {
                scrollview1.visibility = View.VISIBLE
                // Glide loads only when canLoadImage allows it for this activity; originImagePath
                // must be non-null here.
                if (AndroidLifecycleUtils.canLoadImage(this)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(File(originImagePath!!))
                            .dontTransform()
                            .dontAnimate()
                            .into(originalJiaoduiIv)
                }
            } else {
                scrollview1.visibility = View.GONE
            }
        }

        shareTv.setOnClickListener {
            val bottomDialogFragment = ShareDialogFragment.newInstance(content!!,
                    LocalFileManager.createVideoFolder(this))
            bottomDialogFragment.show(supportFragmentManager, "")
            //点击分享
            bottomDialogFragment.setOnClickListener(View.OnClickListener {
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()
                // The snapshot is written on the main thread before the coroutine starts, so it
                // captures the layout as it is when the user taps share.
                val temPath = LocalFileManager.createImageFolder(this) + "/" + DateUtil.getFileNameByDate() + ".jpg"
                FileUtil.saveBitmap(temPath, AppUtil.captureScrollView(scrollview))
                // PDF creation and the database insert run on IO; only the dismiss and the system
                // share go back to Main.
                launch(Dispatchers.IO) {
                    val strings = ArrayList<String>()
                    strings.add(temPath)
                    val pdfPath = LocalFileManager.createVideoFolder(this@DiscermResultActivity) + File.separator +
                            DateUtil.getFileNameByDate() + ".pdf"
                    AppUtil.createPDF(strings, pdfPath)
                    val bean = FileBean()
                    bean.picPath = strings[0]
                    bean.type = DocFragment.TYPE_PDF
                    bean.path = pdfPath
                    bean.time = System.currentTimeMillis()

                    // The safe calls skip the insert if the database or DAO is null, and sharing
                    // still goes ahead.
                    UserRoomDatabase.getDatabase(this@DiscermResultActivity)?.fileDao()?.insertFile(bean)

                    withContext(Dispatchers.Main){
                        loadingDialog.dismiss()
                        AppUtil.shareBySystem(this@DiscermResultActivity, pdfPath)
                    }
                }
            })
        }

        daochuPDFTv.setOnClickListener {
            handleSavePDF()
        }
    }

    /**
     * Asks for a file name, then saves a snapshot of `scrollview` as a named PDF, records it as a
     * TYPE_PDF FileBean and closes the screen.
     */
    private fun handleSavePDF() {
        val fragment = AddWaterMarkFragment.newInstance("存储路径", "请输入存储文件名")
        fragment.show(supportFragmentManager, "")
        // the entered file name arrives as the clicked view's tag
        fragment.setOnClickListener(View.OnClickListener {
            val loadingDialog = LoadingDialog(this)
            loadingDialog.show()
            val temPath = LocalFileManager.createImageFolder(this) + File.separator + DateUtil.getFileNameByDate() + ".jpg"
            FileUtil.saveBitmap(temPath, AppUtil.captureScrollView(scrollview))
            launch(Dispatchers.IO) {

                // A null tag is not rejected here, so the name becomes whatever the string
                // template produces for it.
                val fileName = it.tag as String?

                val pdfPath = LocalFileManager.createVideoFolder(this@DiscermResultActivity) + File.separator + fileName + ".pdf"

                val strings = ArrayList<String>()
                strings.add(temPath)
                AppUtil.createPDF(strings, pdfPath)
                val bean = FileBean()
                bean.picPath = strings[0]
                bean.type = DocFragment.TYPE_PDF
                bean.path = pdfPath
                bean.time = System.currentTimeMillis()

                UserRoomDatabase.getDatabase(this@DiscermResultActivity)?.fileDao()?.insertFile(bean)

                withContext(Dispatchers.Main){
                    loadingDialog.dismiss()
                    ToastUtils.showShort("保存成功,请在我的文档中查看~~")
                    // Closing the activity after a successful save returns the user to the
                    // previous screen.
                    finish()
                }
            }
        })
    }
}
