/*
 * Shows a piece of text next to its machine translation and lets the user copy or share both.
 * initData sets up the views: it reads the text, caller tag and direction from the Intent, and
 * reads VIP status off the main thread. It then either translates at once or waits for a target
 * language from the popup. translate() sends the original text to the Youdao online translator,
 * and its callbacks fill the lower panel. Sharing renders both scroll views to JPEG files, merges
 * them into a PDF on the activity's IO scope, records it in the Room database and opens the system
 * share sheet.
 */
package com.software.camscanner.home.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseActivity
import com.software.base.util.StatusBarUtil
import com.software.camscanner.R
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.entity.LanguagesBean
import com.software.camscanner.home.fragment.ShareDialogFragment
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.LoadingDialog
import com.software.camscanner.view.SelectLanguagesPopupwindow
import com.tencent.mmkv.MMKV
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ydonlinetranslate.Translator
import com.youdao.sdk.ydtranslate.Translate
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import com.youdao.sdk.ydtranslate.TranslateListener
import com.youdao.sdk.ydtranslate.TranslateParameters

import kotlinx.android.synthetic.main.activity_translate.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.io.File

class TranslateActivity : BaseActivity() {

    private var mmkv: MMKV? = null
    /**
     * Stays false until the background read in initData finishes, so early taps on the copy
     * buttons go to PayActivity.
     */
    private var isVip: Boolean = false
    /**
     * Last target language picked in the popup; it is passed back into the popup each time it
     * opens.
     */
    private var languagesBean: LanguagesBean? = null
    /**
     * Caller tag from KEY_FROM; when it equals this class's simple name, the page runs in fixed
     * Chinese/English mode.
     */
    private var from: String? = null
    /**
     * Created only when a language is picked from the popup, so on the direct-translation path it
     * stays null and the callbacks' null checks skip the dismiss.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * IO scope owned by this activity, used for building the shared PDF and cancelled in
     * onDestroy.
     */
    private var scope: CoroutineScope? = null


    override fun initData() {
        mmkv = MMKV.defaultMMKV()
        scope = CoroutineScope(Dispatchers.IO)
        //协程
        launch(Dispatchers.IO) {
            // Read on an IO thread; changeVipIcon then runs on Main because it changes views.
            isVip = UserCacheData.isVip()
            withContext(Dispatchers.Main) {
                changeVipIcon()
            }
        }
        //获取数据
        var contentStr = intent.getStringExtra(TranslateActivity::class.java.simpleName)
        from = intent.getStringExtra("KEY_FROM")
        // 0 means Chinese to English and any other value means English to Chinese; it is only used
        // when from matches this class.
        val type = intent.getIntExtra("KEY_TYPE", 0)
        Timber.d("type: ${type}")
        //页面初始化
        val titleTv = findViewById<TextView>(R.id.titleTv)
        val rightTv = findViewById<TextView>(R.id.right_tv)
        val backIv = findViewById<ImageView>(com.software.camscanner.self.R.id.backIv)
        val topLayout = findViewById<ConstraintLayout>(R.id.top_bar_layout)
        titleTv.text = "翻译结果"
        rightTv.visibility = View.VISIBLE
        rightTv.text = "分享"
        rightTv.setOnClickListener {
            // The shared text is the original, a newline, then the translation, which is empty if
            // nothing has been translated yet.
            var stringBuffer = StringBuffer()
            stringBuffer.append(originalTv.text.toString())
            stringBuffer.append("\n")
            stringBuffer.append(translateTv.text.toString())
            val shareDialogFragment = ShareDialogFragment.newInstance(
                stringBuffer.toString(),
                LocalFileManager.createPdfPath(this@TranslateActivity)
            )
            shareDialogFragment.show(supportFragmentManager, "")
            shareDialogFragment.setOnClickListener {
                val tempLoadingDialog = LoadingDialog(this@TranslateActivity)
                tempLoadingDialog.show()
                // Both images go to the image folder, with suffix _1 for the original panel and _2
                // for the translation panel; the names are built on the main thread before the
                // coroutine starts.
                val fileName = "${LocalFileManager.createImageFolder(this@TranslateActivity)}${File.separator}${DateUtil.getFileNameByDate()}_1.jpg"
                val fileName1 = "${LocalFileManager.createImageFolder(this@TranslateActivity)}${File.separator}${DateUtil.getFileNameByDate()}_2.jpg"
                originalScrollView.let { it1 ->
                    val createBitmap = AppUtil.captureScrollView(it1)
                    FileUtil.saveBitmap(fileName, createBitmap)
                }
                // The translation panel is captured only when it has text, so the PDF gets one
                // page or two.
                if(!TextUtils.isEmpty(translateTv.text.toString())) {
                    translateScrollView.let { it1 ->
                        val createBitmap = AppUtil.captureScrollView(it1)
                        FileUtil.saveBitmap(fileName1, createBitmap)
                    }
                }
                scope?.launch {
                    val pathList = java.util.ArrayList<String>()
                    pathList.add(fileName)
                    // The second page depends on the file existing on disk, so the page list
                    // matches what was actually written.
                    if(FileUtil.fileIsExist(fileName1)) {
                        pathList.add(fileName1)
                    }
                    val pdfPath =
                        "${LocalFileManager.createTxtPath(this@TranslateActivity)}${File.separator}${DateUtil.getFileNameByDate()}.pdf"
                    AppUtil.createPDF(
                        pathList,
                        pdfPath
                    )
                    // The first image stays on disk because its path is stored as picPath; only
                    // the second image is deleted after sharing.
                    val fileBean: FileBean = FileBean()
                    fileBean.picPath = pathList[0]
                    fileBean.type = DocFragment.TYPE_PDF
                    fileBean.path = pdfPath
                    fileBean.time = System.currentTimeMillis()
                    val db = UserRoomDatabase.getDatabase(this@TranslateActivity)
                    db?.let {
                        db.fileDao()?.let { dao ->
                            dao.insertFile(fileBean)
                        }
                    }
                    // The dialog and the share sheet need the UI thread, so the last steps switch
                    // back to Main.
                    withContext(Dispatchers.Main) {
                        tempLoadingDialog.dismiss()
                        FileUtil.deleteFile(fileName1)
                        AppUtil.shareBySystem(this@TranslateActivity, pdfPath)
                    }
                }
            }
        }
        backIv.setOnClickListener {
            onBackPressed()
        }
        // The hint overlay shows until it is tapped once; the tap stores true under this class's
        // simple name, so later visits hide it.
        if (mmkv?.decodeBool(TranslateActivity::class.java.simpleName)!!) {
            floatView.visibility = View.GONE
        } else {
            floatView.visibility = View.VISIBLE
        }
        floatView.setOnClickListener {
            floatView.visibility = View.GONE
            mmkv?.encode(TranslateActivity::class.java.simpleName, true)
        }
        // Top padding equals the status bar height because isFitSystemWIndows returns false and
        // the content would otherwise sit under the bar.
        container.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        originalTv.text = contentStr
        selectTv.setOnClickListener {
            val selectLanguagesPopupwindow = SelectLanguagesPopupwindow(this, languagesBean)
            selectLanguagesPopupwindow.showAsDropDown(topLayout)
            // A pick shows the loading dialog, stores the language and translates from automatic
            // detection into it; the dialog is dismissed in translate's callbacks.
            selectLanguagesPopupwindow.setOnItemClickListener { adapter, view, position ->
                loadingDialog = LoadingDialog(this@TranslateActivity)
                if (loadingDialog != null) {
                    loadingDialog!!.show()
                }
                languagesBean = selectLanguagesPopupwindow.getDatas()[position] as LanguagesBean
                selectTv.text = languagesBean?.name
                translate("自动", languagesBean?.name)
            }
        }
        originalCopyIv.setOnClickListener {
            // Copying needs VIP; other users are sent to PayActivity.
            if(isVip) { //可以复制
                ClipboardUtils.copyText(originalTv.text.toString())
                ToastUtils.showShort("复制成功")
            } else { //需要购买会员
                startActivity(Intent(this@TranslateActivity, PayActivity::class.java))
            }
        }
        translateCopyIv.setOnClickListener {
            if(isVip) { //可以复制
                ClipboardUtils.copyText(translateTv.text.toString())
                ToastUtils.showShort("复制成功")
            } else { //需要购买会员
                startActivity(Intent(this@TranslateActivity, PayActivity::class.java))
            }
        }
        // The default 80dp top margin leaves room for the language bar; the fixed mode below
        // shrinks it to 10dp and hides that bar.
        AppUtil.setMargins(originalScrollView, 0, SizeUtils.dp2px(80f), 0, 0)
        if (from.equals(TranslateActivity::class.java.simpleName)) {
            AppUtil.setMargins(originalScrollView, 0, SizeUtils.dp2px(10f), 0, 0)
            topBg.visibility = View.GONE
            autoTv.visibility = View.GONE
            translateIv.visibility = View.GONE
            selectTv.visibility = View.GONE
            // Example: KEY_TYPE 0 calls translate("中文", "英文"), and KEY_TYPE 1 swaps the two names.
            if (type == 0) {
                translate("中文", "英文")
            } else {
                translate("英文", "中文")
            }
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_translate
    }

    override fun isFitSystemWIndows(): Boolean {
        return false
    }

    /**
     * Maps both language names to SDK language values through LanguageUtils, builds the
     * parameters, and looks up the full original text; the result reaches the UI only through the
     * callbacks below.
     */
    fun translate(frontages: String?, tollgates: String?) {
        val laFrom = LanguageUtils.getLangByName(frontages)
        val laTo = LanguageUtils.getLangByName(tollgates)
        val tps =
            TranslateParameters.Builder()
                .source("CamScanner")
                .from(laFrom)
                .to(laTo)
                .build()
        val translator = Translator.getInstance(tps)
        // The whole text of originalTv is sent as one query, together with a fixed requestId
        // string.
        translator.lookup(originalTv.text.toString(), "requestId", object : TranslateListener {
            override fun onError(translateErrorCode: TranslateErrorCode?, errorInfo: String?) {
                Timber.d("onError: %s", errorInfo)
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
            }

            // This list variant only closes the dialog and logs; it does not touch the result
            // panel.
            override fun onResult(
                translate: List<Translate>?,
                query: List<String>?,
                languages: List<TranslateErrorCode>?,
                requestId: String?
            ) {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                Timber.d("onResult11")
            }

            // This single-result callback fills the UI: AppUtil.listStr joins the translations,
            // and the view changes run inside runOnUiThread.
            override fun onResult(result: Translate?, query: String?, requestId: String?) {
                Timber.d("onResult: " + AppUtil.listStr(result?.translations))
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                }
                runOnUiThread {
                    translateCopyVipIv.visibility = View.VISIBLE
                    translateCopyIv.visibility = View.VISIBLE
                    translateTv.visibility = View.VISIBLE
                    translateScrollView.visibility = View.VISIBLE
                    translateTv.text = AppUtil.listStr(result?.translations)
                    // Runs after the VIP badge was made visible above, so VIP users have it hidden
                    // again.
                    changeVipIcon()
                }
            }
        })
    }

    /**
     * Badges show only for non-VIP users; called after the VIP read and after each translation
     * result.
     */
    fun changeVipIcon() {
        if (isVip) {
            vip_icon1.visibility = View.GONE
        } else {
            vip_icon1.visibility = View.VISIBLE
        }
        if (isVip) { //可以复制
            translateCopyVipIv.visibility = View.GONE
        } else { //需要购买会员
            translateCopyVipIv.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any PDF job that is still running when the activity closes.
        scope?.cancel()
    }
}
