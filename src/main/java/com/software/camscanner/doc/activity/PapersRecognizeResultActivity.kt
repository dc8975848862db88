/*
 * Shows recognition results passed in the intent: it loads the source image from KEY_PATH into the
 * header, lists the RecognizeResult entries from KEY_OTHER in a RecyclerView, and offers copy and
 * share actions. The list is read once and shared by the adapter and both click listeners, so all
 * three see the same entries in the same order. Copy puts only the values on the clipboard. Share
 * writes name and value pairs to a new .txt file in the app's root folder and hands that file's
 * path to the system share.
 */
package com.software.camscanner.doc.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.doc.adapter.RecognizeResultListAdapter
import com.software.camscanner.doc.entity.RecognizeResult
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.SpaceItemDecoration
import java.io.File
import timber.log.Timber

class PapersRecognizeResultActivity : BaseActivity() {
    /**
     * Holds the KEY_TYPE extra, with 0 when it is absent; it is used only to choose the title.
     */
    private var type: Int = 0

    override fun bindLayout(): Int = R.layout.activity_paper_recognize_result

    override fun initData() {
        type = intent.getIntExtra("KEY_TYPE", 0)

        // Codes 4 through 9 each set a fixed title; any other value, including the default 0,
        // leaves the title untouched.
        when (type) {
            4 -> setTitle("身份证")
            5 -> setTitle("驾驶证")
            6 -> setTitle("行驶证")
            7 -> setTitle("银行卡")
            8 -> setTitle("护照")
            9 -> setTitle("营业执照")
            else -> {
            }
        }

        val path: String? = intent.getStringExtra("KEY_PATH")
        // dontAnimate skips Glide's transition and dontTransform applies no transformation, so the
        // bitmap is shown without being cropped or scaled by Glide.
        val glide = Glide.with(this).asBitmap().load(File(path)).dontAnimate().dontTransform()
        glide.into(findViewById<ImageView>(R.id.headImage))

        val recognizeResults = intent.getParcelableArrayListExtra<RecognizeResult>("KEY_OTHER") as List<RecognizeResult>
        recognizeResults.forEach {
            Timber.d("content: %s", it)
        }

        findViewById<TextView>(R.id.copyAllTv)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // Only values are joined, each followed by a newline; for example, values
                        // "A" and "B" give "A\nB\n".
                        val builder = StringBuffer()
                        recognizeResults.forEach { it ->
                            builder.append(it.value)
                            builder.append("\n")
                        }

                        ClipboardUtils.copyText(builder.toString())
                        ToastUtils.showShort("复制成功")
                    }
                }
            )

        findViewById<TextView>(R.id.shareTv)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // Each entry adds its name line and then its value line, so two entries
                        // give "N1\nV1\nN2\nV2\n".
                        val builder = StringBuffer()
                        recognizeResults.forEach {
                            builder.append(it.name)
                            builder.append("\n")
                            builder.append(it.value)
                            builder.append("\n")
                        }

                        // The folder gets a trailing separator appended because writeTxtToFile
                        // takes the directory and the date-based file name separately.
                        val strFilePath =
                            FileUtil.writeTxtToFile(
                                builder.toString(),
                                LocalFileManager.createRootFolder(this@PapersRecognizeResultActivity) + File.separator,
                                DateUtil.getFileNameByDate() + ".txt"
                            )
                        // The path returned by writeTxtToFile is the one shared, so sharing
                        // depends on that write.
                        AppUtil.shareBySystem(this@PapersRecognizeResultActivity, strFilePath)
                    }
                }
            )

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@PapersRecognizeResultActivity)
            adapter = RecognizeResultListAdapter(R.layout.recognizeresult_item_view, recognizeResults)
        }

        // The spacing decoration is added once, after the adapter is attached, and initData runs
        // it a single time.
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(SpaceItemDecoration(this))
    }
}
