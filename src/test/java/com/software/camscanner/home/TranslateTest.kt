/*
 * Checks the translation screen reached from recognition results. A WordResult holding one line is
 * handed to DiscermResultActivity, its translate button starts TranslateActivity, and a popup
 * picker switches the target language. The helper picks a language by its row label and waits
 * until the translated text carries that language's bracketed prefix.
 */
package com.software.camscanner.home

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.home.activity.DiscermResultActivity
import com.software.camscanner.home.activity.TranslateActivity
import com.software.camscanner.home.entity.Word
import com.software.camscanner.home.entity.WordResult
import com.software.camscanner.pay.activity.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6b: the recognised text's 翻译 opens TranslateActivity; the picker sets the target language. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Opens the language picker and taps [language]; the translation it brings. */
    private fun pick(activity: TranslateActivity, language: String): String {
        activity.findViewById<TextView>(R.id.selectTv).performClick()
        // The picker is the latest PopupWindow, and its list uses an id from the
        // com.software.camscanner.self R class, not from the app's own.
        val list = waitFor { shadowOf(app).latestPopupWindow }
            .contentView.findViewById<RecyclerView>(com.software.camscanner.self.R.id.rv)
        // Rows are searched only among the list's laid-out children, so the label must be in a
        // visible row.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == language } }
        row.performClick()
        return waitFor { activity.findViewById<TextView>(R.id.translateTv).text.toString().takeIf { it.startsWith("[$language]") } }
    }

    @Test
    fun translatesRecognisedTextToEnglishAndBack() {
        val words = WordResult().apply { words_result = listOf(Word().apply { words = "你好世界" }) }
        val intent = Intent(app, DiscermResultActivity::class.java)
            .putExtra(DiscermResultActivity::class.java.simpleName, words)
        val result = Robolectric.buildActivity(DiscermResultActivity::class.java, intent).setup().get()
        result.findViewById<TextView>(R.id.fanyiTv).performClick()
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()

        // Each line comes back prefixed with the chosen language in brackets and ends with a
        // newline. Picking a language also relabels selectTv.
        assertEquals("[英文] 你好世界\n", pick(translate, "英文"))
        assertEquals("英文", translate.findViewById<TextView>(R.id.selectTv).text.toString())
        assertEquals("[中文] 你好世界\n", pick(translate, "中文"))
        show(translate)

        // Copying the translation must lead to PayActivity.
        translate.findViewById<TextView>(R.id.translateCopyIv).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(translate).nextStartedActivity.component!!.className)
    }
}
