/*
 * Runs a capture screen that takes a photo or picks album images for one of several recognition
 * modes, chosen by the contentType extra, then passes the image path to an editing or result
 * screen and closes itself. initData reads the output paths and mode from the launching intent and
 * wires the shutter, album, flash and a horizontal option strip. It then calls changeViewByType to
 * set the mask and the visible controls. Shutter results arrive in takePictureCallback, which
 * saves the bitmap on CameraThreadPool and navigates. ID card mode needs two shots, front then
 * back, and switches mode between them through handler on the main thread.
 */
package com.software.camscanner.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.ui.camera.CameraThreadPool
import com.baidu.ocr.ui.camera.CameraView
import com.baidu.ocr.ui.camera.PermissionCallback
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.adapter.TabItemAdapter
import com.software.camscanner.doc.activity.TextPreviewActivity
import com.software.camscanner.entity.TempBean
import com.software.camscanner.home.activity.PicDiscermResultActivity
import com.software.camscanner.home.activity.PicEditActivity
import com.software.camscanner.home.activity.TranslateActivity
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.view.AutoLocateHorizontalView
import com.zhihu.matisse.Matisse
import timber.log.Timber
import java.io.File

class Camera2Activity : BaseActivity() {

    /**
     * Destination for a single shot or for the ID card front, built from the KEY_OUTPUT_FILE_PATH
     * extra; it stays null when that extra is missing or empty, and the capture branches
     * dereference it with !!, so they require it to be set.
     */
    var outputFile: File? = null
    /**
     * Destination for the ID card back shot, from KEY_OUTPUT_FILE_PATH2; the shutter uses it once
     * contentType has become CONTENT_TYPE_ID_CARD_BACK.
     */
    var outputFile2: File? = null
    private var adapter: TabItemAdapter? = null
    var contentType: String? = null//拍照类型身份证正面，IDCardFront；身份证反面IDCardBack；文字识别：word；翻译：translate；句子识别：handle；
    /**
     * Also holds the selected strip index in papers mode; stays -1 in modes that show no strip,
     * and is copied into TempBean.type on hand-off.
     */
    private var type = -1//	0中译英 1英译中

    companion object {

        const val CONTENT_TYPE_HANDLE = "handle"
        const val CONTENT_TYPE_WORD = "word"
        const val CONTENT_TYPE_TRANSLATE = "translate"
        const val CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront"
        const val CONTENT_TYPE_ID_CARD_BACK = "IDCardBack"
        const val CONTENT_TYPE_PAPERS = "papers"

        const val MAX_COUNT = 2

        /**
         * Message codes posted to handler from the capture thread; both make handler rerun
         * changeViewByType.
         */
        private const val FLAG_CONTENT_TYPE_ID_CARD_FRONT = 1001
        private const val FLAG_CONTENT_TYPE_ID_CARD_BACK = 1002

        const val KEY_OUTPUT_FILE_PATH = "outputFilePath"
        const val KEY_OUTPUT_FILE_PATH2 = "outputFilePath2"
        const val KEY_CONTENT_TYPE = "contentType"

        /**
         * Request code matched in onRequestPermissionsResult for the camera permission request.
         */
        private const val PERMISSIONS_REQUEST_CAMERA = 800
        private const val PERMISSIONS_EXTERNAL_STORAGE = 801

        const val CHINESE_TO_ENGLISH = 0
        const val ENGLISH_TO_CHINESE = 1
    }

    override fun bindLayout(): Int {
        return R.layout.activity_camera2
    }

    override fun initData() {

        val frontPath = intent.getStringExtra(KEY_OUTPUT_FILE_PATH)
        val bgPath = intent.getStringExtra(KEY_OUTPUT_FILE_PATH2)
        contentType = intent.getStringExtra(KEY_CONTENT_TYPE)
        // TextUtils.isEmpty treats null as empty, so a missing extra leaves the file null instead
        // of building a File from null.
        if (!TextUtils.isEmpty(frontPath)) {
            outputFile = File(frontPath)
        }
        if (!TextUtils.isEmpty(bgPath)) {
            outputFile2 = File(bgPath)
        }

        setStatusBar(android.R.color.transparent)

        // The camera view calls permissionCallback when it lacks camera permission; the retry
        // happens in onRequestPermissionsResult.
        findViewById<CameraView>(R.id.cameraView).cameraControl.setPermissionCallback(permissionCallback)

        findViewById<CameraView>(R.id.cameraView).setAutoPictureCallback(autoTakePictureCallback)

        findViewById<ImageView>(R.id.album_button).setOnClickListener {
            // ID card modes allow picking two images, front and back, and onActivityResult checks
            // that count again; other modes pick one.
            if (contentType == CONTENT_TYPE_ID_CARD_FRONT || contentType == CONTENT_TYPE_ID_CARD_BACK)
                AppUtil.selectPic(this, false, 2)
            else
                AppUtil.selectPic(this, false, 1)
        }

        findViewById<ImageView>(R.id.take_photo_button).setOnClickListener {


            // The ID card flow reuses this one button: after the front is saved, contentType
            // switches to the back mode, so the second press writes to outputFile2.
            var file = outputFile
            if (contentType == CONTENT_TYPE_ID_CARD_BACK) {
                file = outputFile2
            }

            findViewById<CameraView>(R.id.cameraView).takePicture(file, takePictureCallback)

        }

        // flash mode: 0 = off, 1 = on
        findViewById<ImageView>(R.id.light_button).setOnClickListener {
            // Toggles between the two modes, then refreshes the icon from the camera's own value
            // rather than from a local flag.
            if (findViewById<CameraView>(R.id.cameraView).cameraControl.flashMode == 0) {
                findViewById<CameraView>(R.id.cameraView).cameraControl.flashMode = 1
            } else {
                findViewById<CameraView>(R.id.cameraView).cameraControl.flashMode = 0
            }
            updateFlashMode()
        }

        // Pushes the option strip below an area whose height is 4/3 of the screen width, the
        // height of a full-width 3:4 portrait frame. On a 1080 px wide screen the top margin is
        // 1440 px plus 15dp; the indicator circle sits 10dp higher.
        AppUtil.setMargins(findViewById<AutoLocateHorizontalView>(R.id.recyclerview), 0, ScreenUtils.getScreenWidth() * 4 / 3 + SizeUtils.dp2px(15f), 0, 0)

        AppUtil.setMargins(findViewById(R.id.circleView), 0, ScreenUtils.getScreenWidth() * 4 / 3 + SizeUtils.dp2px(5f), 0, 0)

        // Starts empty; changeViewByType fills it for translate and papers modes.
        val list: ArrayList<String> = ArrayList()
        adapter = TabItemAdapter(this, list)
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<AutoLocateHorizontalView>(R.id.recyclerview).layoutManager = layoutManager
        findViewById<AutoLocateHorizontalView>(R.id.recyclerview).setInitPos(2)

        findViewById<AutoLocateHorizontalView>(R.id.recyclerview).adapter = adapter
        // Item views carry their position as tag; a tap scrolls that item to the center and takes
        // it as the current type.
        adapter?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                Timber.d("setOnClickListener it: ${it!!.tag}")
                val position = it.tag as Int
                findViewById<AutoLocateHorizontalView>(R.id.recyclerview).moveToPosition(
                    position
                )
                type = position
            }
        })

        // Fires when the strip settles on an item, whether by a tap or by scrolling.
        findViewById<AutoLocateHorizontalView>(R.id.recyclerview).setOnSelectedPositionChangedListener(object : AutoLocateHorizontalView.OnSelectedPositionChangedListener {

            override fun selectedPositionChanged(pos: Int, deltaX: Int) {
                Timber.d("pos: $pos")
                type = pos
                if (contentType == CONTENT_TYPE_PAPERS) {
                    // With the five paper kinds, positions 3 and 4 (the last two) get mask 0 and
                    // positions 0 to 2 get mask 11; for example, pos 3 equals datas.size - 2 = 3,
                    // giving 0.
                    val maskType = if (type == adapter!!.datas.size - 1 || type == adapter!!.datas.size - 2) 0 else 11
                    handlePapersByType()
                    findViewById<CameraView>(R.id.cameraView).setMaskType(
                        maskType
                        , this@Camera2Activity
                    )
                }

            }
        })

        // Must run after the adapter exists, because it loads the adapter's labels.
        changeViewByType()
    }

    /**
     * Each branch saves the bitmap off the main thread via CameraThreadPool and then navigates; a
     * contentType outside these six values saves nothing.
     */
    private val takePictureCallback = object : CameraView.OnTakePictureCallback {
        override fun onPictureTaken(bitmap: Bitmap) {
            if (contentType == CONTENT_TYPE_ID_CARD_FRONT) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile!!)
                    // Switching the mode here is what makes the next shutter press target
                    // outputFile2; the view update goes through handler because this runs on a
                    // pool thread.
                    contentType = CONTENT_TYPE_ID_CARD_BACK
                    handler.sendEmptyMessage(FLAG_CONTENT_TYPE_ID_CARD_FRONT)
                })

            } else if (contentType == CONTENT_TYPE_ID_CARD_BACK) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile2!!)
                    // Both files now exist, so the result screen gets the front path first and the
                    // back path second.
                    skipToPicDiscermResultActivity(
                        outputFile!!.getAbsolutePath(),
                        outputFile2!!.getAbsolutePath()
                    )
                })


            } else if (contentType == CONTENT_TYPE_WORD) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile!!)
                    // from names where the editor should lead: a class simple name for word and
                    // translate, or the content type string for handle and papers.
                    skipToPicEditActivity(outputFile!!.absolutePath, TextPreviewActivity::class.java.simpleName)
                })


            } else if (contentType == CONTENT_TYPE_TRANSLATE) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile!!)
                    skipToPicEditActivity(outputFile!!.absolutePath, TranslateActivity::class.java.simpleName)
                })


            } else if (contentType == CONTENT_TYPE_HANDLE) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile!!)
                    skipToPicEditActivity(outputFile!!.absolutePath, CONTENT_TYPE_HANDLE)
                })


            } else if (contentType == CONTENT_TYPE_PAPERS) {

                CameraThreadPool.execute(Runnable {
                    FileUtil.saveFile(bitmap, outputFile!!)
                    skipToPicEditActivity(outputFile!!.absolutePath, CONTENT_TYPE_PAPERS)
                })


            }

        }




    }

    /**
     * Hides the strip and circle, then shows them and loads labels only for translate and papers.
     * Picks mask 1 for the ID front, 2 for the back and 0 otherwise, and disables auto scan. It
     * reruns after the front shot, which is why the back branch shows the success toast and the
     * back-side tip.
     */
    private fun changeViewByType() {

        findViewById<AutoLocateHorizontalView>(R.id.recyclerview).visibility = View.GONE
        findViewById<View>(R.id.circleView).visibility = View.GONE
        var maskType = 0
        contentType?.let {
            when (it) {

                CONTENT_TYPE_TRANSLATE -> {
                    findViewById<AutoLocateHorizontalView>(R.id.recyclerview).visibility = View.VISIBLE
                    findViewById<View>(R.id.circleView).visibility = View.VISIBLE
                    val list: ArrayList<String> = ArrayList()
                    list.add("汉译英")
                    list.add("英译汉")
                    adapter?.setData(list)
                    // Sets the direction to Chinese-to-English to match the first label; papers
                    // mode leaves type untouched until the strip reports a selection.
                    type = CHINESE_TO_ENGLISH

                }
                CONTENT_TYPE_PAPERS -> {
                    findViewById<AutoLocateHorizontalView>(R.id.recyclerview).visibility = View.VISIBLE
                    findViewById<View>(R.id.circleView).visibility = View.VISIBLE
                    val list: ArrayList<String> = ArrayList()
                    list.add("驾驶证")
                    list.add("行驶证")
                    list.add("银行卡")
                    list.add("护照")
                    list.add("营业执照")
                    adapter?.setData(list)
                }
                CONTENT_TYPE_ID_CARD_BACK -> {
                    maskType = 2
                    ToastUtils.showShort("拍摄成功")
                    findViewById<CameraView>(R.id.cameraView).showTipMessage("请将身份证国徽页置于取景框内")
                }
                CONTENT_TYPE_ID_CARD_FRONT -> {
                    maskType = 1
                }

            }
        }


        findViewById<CameraView>(R.id.cameraView).setEnableScan(false)


        findViewById<CameraView>(R.id.cameraView).setMaskType(
            maskType
            , this
        )

    }

    /**
     * Maps the papers index, in the order of the labels loaded in changeViewByType, to a matching
     * framing tip; other values show nothing.
     */
    private fun handlePapersByType() {
        when (type) {
            0 -> findViewById<CameraView>(R.id.cameraView).showTipMessage("请将驾驶证置于取景框内")
            1 -> findViewById<CameraView>(R.id.cameraView).showTipMessage("请将行驶证置于取景框内")
            2 -> findViewById<CameraView>(R.id.cameraView).showTipMessage("请将银行卡置于取景框内")
            3 -> findViewById<CameraView>(R.id.cameraView).showTipMessage("请将护照置于取景框内")
            4 -> findViewById<CameraView>(R.id.cameraView).showTipMessage("请将营业执照置于取景框内")

        }
    }

    /**
     * The icon follows the camera's flashMode, where 1 means on.
     */
    private fun updateFlashMode() {
        if (findViewById<CameraView>(R.id.cameraView).cameraControl.flashMode == 1) {
            findViewById<ImageView>(R.id.light_button).setImageResource(R.drawable.bd_ocr_light_on)
        } else {
            findViewById<ImageView>(R.id.light_button).setImageResource(R.drawable.bd_ocr_light_off)
        }
    }

    /**
     * The camera runs only while the activity is in the foreground: it is stopped here and
     * restarted in onResume.
     */
    public override fun onPause() {
        super.onPause()
        findViewById<CameraView>(R.id.cameraView).stop()
    }

    public override fun onResume() {
        super.onResume()
        findViewById<CameraView>(R.id.cameraView).start()
    }

    private val permissionCallback = object : PermissionCallback {

        // Returns false after asking for the camera permission; the outcome arrives in
        // onRequestPermissionsResult.
        override fun onRequestPermission(): Boolean {
            Timber.d("PermissionCallback")
            ActivityCompat.requestPermissions(
                this@Camera2Activity,
                arrayOf(
                    Manifest.permission.CAMERA
                ),
                PERMISSIONS_REQUEST_CAMERA
            )
            return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // Only CAMERA is requested, so the first result decides, and an empty array counts as
            // denied. On grant, the camera control is told to recheck its permission.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                findViewById<CameraView>(R.id.cameraView).cameraControl.refreshPermission()
            } else {
                Toast.makeText(
                    applicationContext,
                    R.string.camera_permission_required,
                    Toast.LENGTH_LONG
                ).show()

            }

        }

    }

    /**
     * Clears the forced-fullscreen state as the activity closes; runOnUiThread keeps the window
     * change on the main thread when finish is reached from a pool thread.
     */
    override fun finish() {
        super.finish()

        runOnUiThread(Runnable {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        })
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == Activity.RESULT_OK) {
            // Handles image picker results carrying request code 1024; Matisse.obtainPathResult
            // returns the chosen file paths in selection order.
            if (requestCode == 1024) {
                val tempList = Matisse.obtainPathResult(data)
                if (contentType == CONTENT_TYPE_ID_CARD_FRONT || contentType == CONTENT_TYPE_ID_CARD_BACK) {
                    // Two paths are required, taken as front then back in selection order; fewer
                    // shows a toast and keeps the screen open.
                    if (tempList.size < 2) {
                        ToastUtils.showShort("请选择身份证正反面各一张")
                        return
                    }


                    skipToPicDiscermResultActivity(
                        tempList[0],
                        tempList[1]
                    )


                } else if (contentType == CONTENT_TYPE_WORD) {

                    // Other modes use only the first path, matching the single-shot branches of
                    // takePictureCallback.
                    skipToPicEditActivity(tempList[0], TextPreviewActivity::class.java.simpleName)

                } else if (contentType == CONTENT_TYPE_TRANSLATE) {

                    skipToPicEditActivity(tempList[0], TranslateActivity::class.java.simpleName)

                } else if (contentType == CONTENT_TYPE_HANDLE) {


                    skipToPicEditActivity(tempList[0], CONTENT_TYPE_HANDLE)


                } else if (contentType == CONTENT_TYPE_PAPERS) {


                    skipToPicEditActivity(tempList[0], CONTENT_TYPE_PAPERS)


                }

            }

        }
    }

    /**
     * Registered as the auto-capture callback but only logs; shutter pictures arrive through
     * takePictureCallback.
     */
    private val autoTakePictureCallback = object : CameraView.OnTakePictureCallback {
        override fun onPictureTaken(bitmap: Bitmap) {
            Timber.d("autoTakePictureCallback")
        }
    }


    /**
     * Created on the main thread, so it uses the main looper and changeViewByType can touch views
     * after the capture thread posts a message.
     */
    val handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                FLAG_CONTENT_TYPE_ID_CARD_FRONT, FLAG_CONTENT_TYPE_ID_CARD_BACK -> changeViewByType()
            }
        }
    }

    /**
     * Passes the front and back image paths under KEY_FRONT and KEY_BG, then finishes so this
     * screen leaves the back stack.
     */
    fun skipToPicDiscermResultActivity(path1: String, path2: String) {
        val intent = Intent(this, PicDiscermResultActivity::class.java)
        intent.putExtra("KEY_FRONT", path1)
        intent.putExtra("KEY_BG", path2)
        startActivity(intent)
        finish()
    }

    /**
     * Wraps the path, the from tag and the current type in a TempBean stored under
     * PicEditActivity's simple class name, then finishes.
     */
    fun skipToPicEditActivity(path: String, from: String) {

        Timber.d("type: $type")
        val intent = Intent(this, PicEditActivity::class.java)
        val temBean = TempBean()
        temBean.from = from
        temBean.imagePath = path
        temBean.type = type
        intent.putExtra(PicEditActivity::class.java.simpleName, temBean)
        startActivity(intent)
        finish()
    }

    /**
     * Drops pending handler messages so a queued mode switch cannot run changeViewByType after
     * destruction, and stops the autofocus timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        doClear()
        handler.removeCallbacksAndMessages(null)
    }

    private fun doClear() {

        CameraThreadPool.cancelAutoFocusTimer()

    }


}
