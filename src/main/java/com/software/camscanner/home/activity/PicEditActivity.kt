/*
 * Shows an image file in a crop view and lets the user adjust the crop, reset it or rotate it. It
 * then saves the cropped image and, depending on the screen the user came from, sends it to
 * recognition or opens a preview. The TempBean read in initData is the shared state: its from
 * value picks auto-scan, the recognition call and the next screen, and its type is forwarded.
 * Pressing next saves the crop off the main thread, then either opens IDPreviewActivity directly
 * or passes the recognition JSON to handleRecHandwriting or handleNext. Each successful path
 * starts another activity and finishes this one.
 */
package com.software.camscanner.home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.software.base.BaseActivity
import com.software.base.util.CommUtil
import com.software.camscanner.R
import com.software.camscanner.doc.activity.IDPreviewActivity
import com.software.camscanner.doc.activity.TextPreviewActivity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.entity.TempBean
import com.software.camscanner.home.entity.WordResult
import com.software.camscanner.home.fragment.HomeFragment
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.util.RecognizeService
import com.software.camscanner.view.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.view.CropImageView
import timber.log.Timber
import java.io.File

class PicEditActivity : BaseActivity() {

    /**
     * Assigned in initData before any listener can fire; the next-button handler and handleNext
     * both read its from and type.
     */
    private lateinit var tempBean: TempBean

    override fun bindLayout(): Int {
        return R.layout.activity_pic_edit
    }

    override fun initData() {
        setTitle("图片识别")
        // The extra's key is this class's simple name; a missing extra or one of another type
        // makes the cast throw.
        tempBean = intent.getSerializableExtra(PicEditActivity::class.java.simpleName) as TempBean
        val picPath = tempBean.imagePath
        Timber.d(tempBean.toString())
        val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
        // Automatic edge detection is disabled only when from is papers.
        cropImageView.setAutoScanEnable(!(tempBean.from.equals("papers")))
        // Runs before the image load and the listener setup, so a path that points to no file
        // closes the screen before anything else is registered.
        if(!FileUtil.fileIsExist(picPath)) {
            ToastUtils.showShort("图片文件不存在")
            finish()
            return
        }
        // Loads the file as a plain bitmap with no transform, animation or disk cache, so the crop
        // view receives the pixels as decoded from disk.
        Glide.with(this).asBitmap()
                .load(File(picPath))
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
                        cropImageView.setImageToCrop(resource)
                    }
                })

        findViewById<TextView>(R.id.zidongTv).setOnClickListener {
            val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
            // Resets the crop selection to cover the whole image.
            cropImageView.setFullImgCrop()
        }

        findViewById<TextView>(R.id.leftTv).setOnClickListener {
            val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
            // A quarter turn opposite to the right button, so one tap of each cancels out.
            cropImageView.rotate(-90)
        }

        findViewById<TextView>(R.id.rightTv).setOnClickListener {
            val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
            cropImageView.rotate(90)
        }


        findViewById<TextView>(R.id.nextTv).setOnClickListener {
            // Connectivity is checked for every source, including papers, which makes no
            // recognition call.
            if(!NetworkUtils.isConnected()) {
                ToastUtils.showShort(getString(R.string.net_error))
                return@setOnClickListener
            }
            val loading = LoadingDialog(this)
            loading.show()
            // The crop and the JPEG write run on the IO dispatcher; the returned path is then used
            // on the main thread, where the recognition listeners and activity starts run.
            launch {
                val cropPath = withContext(Dispatchers.IO) {
                    saveCropBitmap()
                }
                withContext(Dispatchers.Main) {
                    // A from value of handle goes to handwriting recognition, papers skips
                    // recognition, and any other value goes to basic recognition.
                    if(tempBean.from == "handle"){
                        RecognizeService.recHandwriting(this@PicEditActivity, cropPath, object : RecognizeService.ServiceListener {
                            override fun onResult(result: String) {
                                loading.dismiss()
                                handleRecHandwriting(result, cropPath)
                            }
                        })
                    }
                    else{
                        if(tempBean.from == "papers"){
                            val intent = Intent(this@PicEditActivity, IDPreviewActivity::class.java)
                            intent.putExtra(IDPreviewActivity::class.java.simpleName, cropPath)
                            // The type is forwarded under KEY_TYPE with 5 added to it.
                            intent.putExtra("KEY_TYPE", tempBean.type + 5)
                            startActivity(intent)
                            finish()
                        }else{
                            RecognizeService.recAccurateBasic(this@PicEditActivity, cropPath, object : RecognizeService.ServiceListener {
                                override fun onResult(result: String) {
                                    loading.dismiss()
                                    // An empty response, unparsable JSON and a WordResult with an
                                    // empty words_result all end in the same no-result toast and
                                    // leave this screen open.
                                    if (!TextUtils.isEmpty(result)) {
                                        Timber.d("识别结果: $result")
                                        var wordResult: WordResult? = null
                                        try {
                                            // A parse failure is only logged, leaving wordResult
                                            // null so that the check below handles it.
                                            wordResult = Gson().fromJson(result, WordResult::class.java)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        if (wordResult == null || CommUtil.isEmpty(wordResult.words_result)) {
                                            ToastUtils.showShort("未识别出结果")
                                            return
                                        }
                                        handleNext(wordResult, cropPath)
                                    } else {
                                        ToastUtils.showShort("未识别出结果")
                                    }
                                }
                            })
                        }
                    }
                }

            }
        }
    }

    /**
     * 生成矫正之后的图片并保存到本地
     */
    fun saveCropBitmap(): String {
        // Called on the IO dispatcher from the next button. It crops the current selection and
        // writes it as a JPEG named from the current date inside the app's root folder, then
        // returns that path.
        val cropImageView = findViewById<CropImageView>(R.id.iv_crop)
        val cropBitmap = cropImageView.crop()
        val cropPath = LocalFileManager.createRootFolder(this)+File.separator+DateUtil.getFileNameByDate() + ".jpg"
        if(cropBitmap!=null)
        FileUtil.saveBitmap(cropPath, cropBitmap)
        return cropPath
    }

    /**
     * 手写体识别结果分析
     */
    fun handleRecHandwriting(result: String, cropPath: String) {

        // Uses the same parsing and empty checks as the basic-recognition listener. A usable
        // result goes to DiscermResultActivity together with the crop path under KEY_PATH.
        if (!TextUtils.isEmpty(result)) {
            Timber.d("识别结果: $result")
            var wordResult: WordResult? = null
            try {
                wordResult = Gson().fromJson(result, WordResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (wordResult == null || CommUtil.isEmpty(wordResult.words_result)) {
                ToastUtils.showShort("未识别出结果")
                return
            }
            val intent = Intent(this, DiscermResultActivity::class.java)
            intent.putExtra(DiscermResultActivity::class.java.simpleName,wordResult)
            intent.putExtra("KEY_PATH",cropPath)
            startActivity(intent)
            finish()

        } else {
            ToastUtils.showShort("未识别出结果")
        }
    }

    /**
     * 拼接识别文字，并按来源页面跳转
     */
    fun handleNext(wordResult: WordResult?, path: String) {
        // Appends each recognised line followed by a newline; for example, items A and B give
        // "A\nB\n". The non-null assertions rely on the caller having already checked
        // words_result.
        val result = StringBuffer()
        for (item in wordResult!!.words_result!!) {
            result.append(item.words).append("\n")
        }
        // The from value is compared with class simple names. The text preview source gets a
        // FileBean holding the joined text and the crop path, the home source gets the parsed
        // WordResult, and the translate source gets the joined text plus from and type.
        when (tempBean.from) {
            TextPreviewActivity::class.java.simpleName -> {
                val intent = Intent(this, TextPreviewActivity::class.java)
                val file = FileBean()
                file.content = result.toString()
                file.type = DocFragment.TYPE_WORD
                file.picPath = path
                intent.putExtra(TextPreviewActivity::class.java.simpleName, file)
                startActivity(intent)
                finish()
            }
            HomeFragment::class.java.simpleName -> {
                val intent = Intent(this, DiscermResultActivity::class.java)
                intent.putExtra(DiscermResultActivity::class.java.simpleName,wordResult)
                intent.putExtra("KEY_PATH",path)
                startActivity(intent)
                finish()
            }
            TranslateActivity::class.simpleName -> {
                val intent = Intent(this, TranslateActivity::class.java)
                intent.putExtra(TranslateActivity::class.java.simpleName, result.toString())
                intent.putExtra("KEY_FROM", tempBean.from)
                // The type must be non-null on this path, or the assertion throws before the
                // activity starts.
                intent.putExtra("KEY_TYPE", tempBean.type!!)
                startActivity(intent)
                finish()
            }
        }
    }

}
