/*
 * Runs the document features end to end under Robolectric: picked pictures become a watermarked
 * PDF, which is previewed and saved under a new name, and saved documents are then listed,
 * searched, renamed, shared and deleted. Small helpers write JPEG files to the cache, answer the
 * image picker with them as one ClipData, and confirm whichever DialogFragment of a given type
 * appears. Each step is checked in three places: the files on disk, the intents passed between
 * activities, and the rows the file DAO returns by path or type. The second test first empties the
 * file table, so its list counts depend only on the three records it inserts.
 */
package com.software.camscanner.doc

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens
import com.software.camscanner.Screens.home
import com.software.camscanner.Screens.next
import com.software.camscanner.Screens.row
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.texts
import com.software.camscanner.Screens.toast
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.doc.activity.IDListActivity
import com.software.camscanner.doc.activity.PDFPreviewActivity
import com.software.camscanner.doc.activity.TextPreviewActivity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.activity.PicToPDFEditActivity
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.LocalFileManager
import com.software.camscanner.view.CommonDialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pictures to PDF with its preview, and the document library. */
@RunWith(RobolectricTestRunner::class)
class PdfDocsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val dao by lazy { UserRoomDatabase.getDatabase(app).fileDao() }

    /**
     * Writes the bitmap from Screens.picture(name) as a JPEG at quality 90 into the cache folder
     * and returns that file. For "first" that is cacheDir/first.jpg. A name that already has an
     * extension gains another, so "会议记录.txt" becomes "会议记录.txt.jpg".
     */
    private fun picture(name: String) = File(app.cacheDir, "$name.jpg").apply {
        outputStream().use { Screens.picture(name).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Answers the picker the activity has just launched for a result. The first file seeds the
     * ClipData, each further file is added as another item, and the ClipData comes back with
     * RESULT_OK. At least one file is required, because files[0] is read unconditionally.
     */
    private fun pick(activity: Activity, vararg files: File) {
        val request = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val clip = ClipData("images", arrayOf("image/*"), ClipData.Item(Uri.fromFile(files[0])))
        files.drop(1).forEach { clip.addItem(ClipData.Item(Uri.fromFile(it))) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    /**
     * Waits until a dialog of type T has its view, optionally types name into its R.id.et field,
     * then taps its confirm button. T is reified so the is-check works at run time, and a null
     * name leaves the field's text as it was.
     */
    private inline fun <reified T : DialogFragment> answer(manager: FragmentManager, name: String? = null) {
        val dialog = waitFor { manager.fragments.firstOrNull { it is T && it.view != null } }.requireView()
        name?.let { dialog.findViewById<EditText>(R.id.et).setText(it) }
        dialog.findViewById<TextView>(R.id.confirm).performClick()
    }

    @Test
    fun twoPicturesMakeAWatermarkedTwoPagePdfThatPreviewsAndRenames() {
        val home = home()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // The home pager's first page is instantiated directly to reach its tile list, and tapping
        // row 1 opens the multi-picture picker answered below.
        val tiles = (pager.adapter!!.instantiateItem(pager, 0) as Fragment).requireView().findViewById<RecyclerView>(R.id.view_recylerview)
        row(tiles, 1).performClick()
        pick(home, picture("first"), picture("second"))

        val edit = started(PicToPDFEditActivity::class.java)
        val grid = edit.findViewById<RecyclerView>(R.id.recyclerview)
        // Row 2 is the slot after the two picked pictures; tapping its image opens the picker
        // again for a third picture.
        row(grid, 2).findViewById<View>(R.id.iv).performClick()
        pick(edit, picture("third"))
        // The grid holds one item more than there are pictures. Three pictures give 4 items, and
        // deleting the third leaves 3 items, which the reader below sees as two pages.
        waitFor { grid.adapter!!.itemCount.takeIf { it == 4 } }
        row(grid, 2).findViewById<View>(R.id.deleteIv).performClick()
        assertEquals(3, grid.adapter!!.itemCount)
        edit.findViewById<View>(R.id.nextTv).performClick()

        val preview = started(PDFPreviewActivity::class.java)
        // The preview receives the PDF path as an extra keyed by its own simple class name.
        val path = preview.intent.getStringExtra(PDFPreviewActivity::class.java.simpleName)!!
        val reader = PdfReader(path)
        assertEquals(2, reader.numberOfPages)
        // Page 1 must carry the app name as text, which is how the watermark is detected.
        assertTrue(PdfTextExtractor(reader).getTextFromPage(1).contains(app.getString(R.string.app_name)))
        reader.close()
        // Generating the PDF has already stored exactly one record of type 0 under this path.
        assertEquals(0, dao.qryFileByPath(path)!!.single().type)
        waitFor { preview.findViewById<View>(R.id.vipRl).takeIf { it.isShown } }
        assertTrue(show(preview).contains("共2页"))

        // Removing the watermark must lead to PayActivity.
        preview.findViewById<View>(R.id.dislodgeWaterMarkTv).performClick()
        next(PayActivity::class.java)
        // An empty 已有.pdf next to the generated file makes the first rename collide. That must end
        // in the "保存失败" toast and leave the record's path and type untouched.
        File(File(path).parent, "已有.pdf").writeText("")
        preview.findViewById<View>(R.id.saveTv).performClick()
        answer<AddWaterMarkFragment>(preview.supportFragmentManager, "已有")
        waitFor { toast()?.takeIf { it == "保存失败" } }
        assertEquals(0, dao.qryFileByPath(path)!!.single().type)
        preview.findViewById<View>(R.id.saveTv).performClick()
        // A free name succeeds. The preview finishes and returns the new path, the old file no
        // longer exists, and the record is found under 合同.pdf.
        answer<AddWaterMarkFragment>(preview.supportFragmentManager, "合同")
        waitFor { preview.isFinishing.takeIf { it } }
        val renamed = File(File(path).parent, "合同.pdf").path
        assertEquals(renamed, shadowOf(preview).resultIntent.getStringExtra(PDFPreviewActivity::class.java.simpleName))
        assertTrue(File(renamed).exists() && !File(path).exists())
        waitFor { dao.qryFileByPath(renamed)?.singleOrNull() }
    }

    @Test
    fun libraryListsFindsRenamesSharesAndDeletesDocuments() {
        // Clearing every file record makes the list counts below depend only on the three
        // documents inserted here.
        dao.loadAllFileList().forEach { dao.deleteFile(it) }
        val folder = File(LocalFileManager.createTxtPath(app))
        // Creates a document file holding the text, a matching JPEG thumbnail, and a FileBean of
        // the given type that points at both, inserted before any screen loads.
        fun saved(name: String, type: Int) = FileBean().apply {
            path = File(folder, name).apply { writeText("会议在周一") }.path
            picPath = picture(name).path
            this.type = type
            content = "会议在周一"
            time = System.currentTimeMillis()
            dao.insertFile(this)
        }
        // Types 0 and 2 appear in the document list, while type 5 shows only in the ID library, as
        // the checks below confirm.
        val pdf = saved("季度报告.pdf", 0)
        saved("会议记录.txt", 2)
        saved("驾驶证.jpg", 5)

        val home = home()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        nav.selectedItemId = nav.menu.getItem(1).itemId
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        val doc = pager.adapter!!.instantiateItem(pager, 1) as DocFragment
        val list = doc.requireView().findViewById<RecyclerView>(R.id.view_recylerview)
        fun names() = texts(list)
        // Each listed document contributes two texts, name first, so two documents give 4 texts
        // and a single match gives 2.
        waitFor { names().takeIf { it.size == 4 } }
        assertTrue(names().containsAll(listOf("季度报告.pdf", "会议记录.txt")))

        // The wendang_layout entry opens IDListActivity, which must list the type-5 file left out
        // of the main list.
        doc.requireView().findViewById<View>(R.id.wendang_layout).performClick()
        val ids = started(IDListActivity::class.java)
        waitFor { texts(ids.window.decorView).takeIf { it.contains("驾驶证.jpg") } }

        val search = doc.requireView().findViewById<EditText>(R.id.searchEt)
        // The filter is applied by dispatching an Enter key press after setting the text; only
        // 会议记录.txt must remain, as row 0.
        search.setText("会议")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { names().takeIf { it.size == 2 && it[0] == "会议记录.txt" } }
        row(list, 0).performClick()
        // The row opens TextPreviewActivity for a result from home. The test builds that activity
        // itself from the recorded intent and later hands its result back by hand.
        val request = waitFor { shadowOf(home).nextStartedActivityForResult }
        val text = Robolectric.buildActivity(TextPreviewActivity::class.java, request.intent).setup().get()
        assertTrue(show(text).contains("会议在周一"))
        text.findViewById<View>(R.id.rightIv).performClick()
        // Sharing must go through a chooser wrapping an ACTION_SEND of text/plain, whose stream is
        // a content URI under the app's FileProvider authority.
        val chooser = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("content", "com.software.camscanner.fileprovider"), listOf(uri.scheme, uri.authority))
        text.findViewById<View>(R.id.right_tv).performClick()
        // AddWaterMarkFragment doubles as the name prompt, and confirming it finishes the preview
        // at once.
        answer<AddWaterMarkFragment>(text.supportFragmentManager, "周会纪要")
        assertTrue(text.isFinishing)
        // Home refreshes only once it receives the preview's result intent. After that, the
        // renamed document keeps its .txt extension and its record moves to the new path.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).resultIntent)
        waitFor { names().takeIf { it.contains("周会纪要.txt") } }
        val renamed = File(folder, "周会纪要.txt").path
        waitFor { dao.qryFileByPath(renamed)?.singleOrNull() }

        // Searching for an empty string brings both documents back.
        search.setText("")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { names().takeIf { it.size == 4 && it.contains("周会纪要.txt") } }
        // Long-pressing a row asks for deletion. The row number is the PDF's text index halved, so
        // if 季度报告.pdf is text 2, it is row 1.
        row(list, names().indexOf("季度报告.pdf") / 2).performLongClick()
        answer<CommonDialogFragment>(doc.childFragmentManager)
        waitFor { names().takeIf { it.size == 2 } }
        // Confirming deletes the PDF, its thumbnail and its record, leaving one row.
        assertFalse(File(pdf.path!!).exists() || File(pdf.picPath!!).exists())
        assertTrue(dao.qryFileByPath(pdf.path!!)!!.isEmpty())

        // Manage mode with select-all deletes every listed document after one confirmation. The
        // list then shows its empty-state text, the renamed file and its thumbnail are gone, and
        // only the type-5 record survives.
        doc.requireView().findViewById<View>(R.id.managerTv).performClick()
        doc.requireView().findViewById<CheckBox>(R.id.allSelectCk).isChecked = true
        doc.requireView().findViewById<View>(R.id.deleteTv).performClick()
        answer<CommonDialogFragment>(doc.childFragmentManager)
        waitFor { names().takeIf { it.contains("当前暂无文档") } }
        assertFalse(File(renamed).exists() || File(app.cacheDir, "会议记录.txt.jpg").exists())
        assertEquals(listOf(5), dao.loadAllFileList().map { it.type })
    }
}
