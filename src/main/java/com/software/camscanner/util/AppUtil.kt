/*
 * Helpers for picking images, sharing files, writing Word and PDF files, capturing views and
 * blocking copy and paste. selectPic and shareBySystem rely on FILE_PROVIDER_NAME equalling the
 * authority of a FileProvider the app declares, or getUriForFile throws; createPDF reads the VIP
 * state anew on every call.
 */
package com.software.camscanner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.content.FileProvider
import com.software.camscanner.my.UserCacheData
import com.syterel.office.word.WordDocument
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

object AppUtil {

    const val FILE_PROVIDER_NAME = "com.software.camscanner.fileprovider"

    /**
     * The channel comes from the manifest meta-data CHANNEL; only "self" counts.
     */
    fun isSelfChannel(context: Context?): Boolean {
        // Without GET_META_DATA metaData comes back null; a null context, no meta-data or another
        // value all give false.
        val info = context?.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info?.metaData?.getString("CHANNEL") == "self"
    }

    /**
     * The result comes back to the activity's onActivityResult under requestCode.
     */
    fun selectPic(activity: Activity?, capture: Boolean, maxSelectable: Int = 1, requestCode: Int = 1024) {
        // countable numbers the picks in order; captured photos go through the FILE_PROVIDER_NAME
        // authority into public storage under a directory named test.
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxSelectable)
            .capture(capture)
            .captureStrategy(CaptureStrategy(true, FILE_PROVIDER_NAME, "test"))
            .addFilter(GifSizeFilter(5 * 1024 * 1024))
            .forResult(requestCode)
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    fun shareBySystem(context: Context?, path: String?) {
        // path and context must not be null; the !! throws otherwise.
        val file = File(path!!)
        val uri = FileProvider.getUriForFile(context!!, FILE_PROVIDER_NAME, file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }

    /**
     * Runs on the calling thread; each line of the content becomes a paragraph.
     */
    fun createWord(content: String?, path: String) {
        val document = WordDocument()
        // lines splits on \n, \r\n and \r, so "a\nb" gives two paragraphs; null content gives one
        // empty paragraph.
        document.paragraphs.addAll(content.orEmpty().lines())
        document.save(path)
    }

    /**
     * Runs on the calling thread; the watermark is drawn for users who are not VIP.
     */
    fun createPDF(imagePaths: ArrayList<String>, pdfPath: String) {
        PdfManager.PDFCreateBuilder()
            .setImagePathList(imagePaths)
            .setOutPutFilePath(pdfPath)
            .setShowWaterMark(!UserCacheData.isVip())
            .build()
    }

    fun captureScrollView(scrollView: ScrollView): Bitmap {
        // A ScrollView holds one child, so this is that child's full height, including what is
        // scrolled out of view.
        var height = 0
        for (i in 0 until scrollView.childCount) {
            height += scrollView.getChildAt(i).height
        }
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so 1080 x 5000 takes 10.8 MB
        // instead of 21.6 MB, with no alpha.
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    fun getViewBp(view: View): Bitmap {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    fun listStr(list: List<String>?): String {
        return list?.joinToString("\n") ?: ""
    }

    /**
     * No selection or insertion menu, so the text can be neither copied nor pasted.
     */
    fun disableCopyAndPaste(editText: EditText) {
        val callback = object : ActionMode.Callback {
            // Returning false from onCreateActionMode cancels the mode, so no menu appears.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        editText.isLongClickable = false
        editText.customSelectionActionModeCallback = callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The insertion callback, which governs the paste menu at the cursor, exists only from
            // API 23.
            editText.customInsertionActionModeCallback = callback
        }
    }
}
