/*
 * Shows a full-width dialog pinned to the bottom of the screen with three choices: cancel, take a
 * photo with the camera, or pick an image. Camera capture goes through a MediaStoreCompat set up
 * in onViewCreated, which keeps the new photo's path and Uri so onActivityResult can read them
 * later. A camera result and a gallery result are both passed to crop, which starts a UCrop screen
 * from the activity saved in onAttach.
 */
package com.software.camscanner.my.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.software.camscanner.R
import com.software.camscanner.util.AppUtil
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat
import timber.log.Timber
import java.io.File

class SelectPhotoDialogFragment : DialogFragment() {

    companion object {
        /**
         * Request code for the camera intent; onActivityResult matches on it to read the captured
         * photo back from mMediaStoreCompat.
         */
        const val REQUEST_CODE_CAPTURE = 25
    }

    /**
     * Set in onAttach; crop needs it non-null both for the cache directory and to start UCrop.
     */
    private var appComActivity: AppCompatActivity? = null
    /**
     * Created with each view; holds currentPhotoPath and currentPhotoUri of the last capture.
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mMediaStoreCompat = MediaStoreCompat(this.activity)
        // Captured files are shared through the FileProvider authority named in AppUtil.
        mMediaStoreCompat?.setCaptureStrategy(
            CaptureStrategy(true, AppUtil.FILE_PROVIDER_NAME, "test")
        )

        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.camera).setOnClickListener {
            dismiss()
            mMediaStoreCompat?.dispatchCaptureIntent(
                context,
                REQUEST_CODE_CAPTURE
            )
        }
        view.findViewById<TextView>(R.id.take_photos).setOnClickListener {
            dismiss()
            AppUtil.selectPic(this.activity, false)
        }
    }

    override fun onStart() {
        super.onStart()

        //配置DialogFragment的吸附位置
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //设置DialogFragment布局填充
        val dm = DisplayMetrics()
        // Reads the screen metrics into dm so the next line can size the dialog to the full screen
        // width, while its height follows the layout.
        this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_CAPTURE -> {
                val path = mMediaStoreCompat?.currentPhotoPath
                Timber.d("camera path: %s", path)
                crop(mMediaStoreCompat?.currentPhotoUri)
            }
            // Gallery branch: Matisse.obtainResult gives the chosen Uris, and only the first one
            // is cropped; an empty list does nothing.
            1024 -> {
                //相册选图返回
                val path = Matisse.obtainResult(data)
                Timber.d("path: %s", path)
                if (path.isNotEmpty()) {
                    crop(path[0])
                }
            }
            UCrop.REQUEST_CROP -> {
                Timber.d("裁剪成功")
            }
            UCrop.RESULT_ERROR -> {
                Timber.d("裁剪失败")
            }
        }
    }

    /**
     * Crops to a 4:3 ratio with a result no larger than 600 by 600 pixels, written to
     * croppedImage.jpg in the activity's cache directory, so each call overwrites the same file. A
     * null uri or a null appComActivity makes the !! throw.
     */
    private fun crop(uri: Uri?) {
        //创建裁剪完成的图片Uri
        val destinationUri = Uri.fromFile(File(appComActivity?.cacheDir, "croppedImage.jpg"))
        //UCrop options  设置裁剪页面配置
        val option = UCrop.Options()
        //通过Uri裁剪
        val crop: UCrop = UCrop.of(uri!!, destinationUri)
            .withAspectRatio(4f, 3f) //裁剪比例
            .withMaxResultSize(600, 600)
            .withOptions(option)
        //开始裁剪
        crop.start(appComActivity!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        appComActivity = context as AppCompatActivity
    }
}
