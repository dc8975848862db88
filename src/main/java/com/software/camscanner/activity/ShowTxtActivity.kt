/*
 * Shows the privacy policy or the user agreement as plain text. Callers pass a flag through
 * jumpShowTxtActivity, and initData reads it to set the title and load the matching asset on an IO
 * coroutine.
 */
package com.software.camscanner.activity

import android.content.Context
import android.content.Intent
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.util.FileUtil
import kotlinx.android.synthetic.main.activity_show_txt.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowTxtActivity : BaseActivity() {
    companion object {
        const val FLAG_PRIVACY = 0
        const val FLAG_AGREEMENT = 1
        fun jumpShowTxtActivity(context: Context, flag: Int) {
            val intent = Intent(context, ShowTxtActivity::class.java)
            intent.putExtra("KEY_TYPE", flag)
            context.startActivity(intent)
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_show_txt
    }

    override fun initData() {
        // A missing extra defaults to 0, which is FLAG_PRIVACY; any other value shows the
        // agreement.
        val flag = intent.getIntExtra("KEY_TYPE", 0)
        title = if (flag == FLAG_PRIVACY) {
            "隐私政策"
        } else {
            "用户协议"
        }
        launch(context = Dispatchers.IO) {
            val inputStream = assets.open(if (flag == FLAG_PRIVACY) "privacy_policy.txt" else "user_agreement.txt")
            val content = FileUtil.getContent(inputStream)
            // The text is set back on the main dispatcher after being read on IO.
            withContext(Dispatchers.Main) {
                showTxtTv.text = content
            }
        }
    }
}
