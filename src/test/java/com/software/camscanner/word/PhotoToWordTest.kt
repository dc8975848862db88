/*
 * Drives the photo-to-Word flow through the real activities under Robolectric and checks the .docx
 * files it produces. The first test goes home screen, camera, crop screen, text preview, name
 * dialog; it then reads the saved file back through `paragraphs`, finds its database row, and
 * reopens that row to rename the file. The second test opens the preview straight from a FileBean
 * with empty content and follows the share chooser to the file it wrote. `paragraphs` reads the
 * package through its content-type table and relationships rather than fixed paths, so it fails if
 * the package structure is wrong, not only if the text is.
 */
package com.software.camscanner.word

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.baidu.ocr.ui.camera.CameraView
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.Screens.dialog
import com.software.camscanner.Screens.home
import com.software.camscanner.Screens.picture
import com.software.camscanner.Screens.row
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.storage
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.Camera2Activity
import com.software.camscanner.doc.activity.TextPreviewActivity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.home.activity.PicEditActivity
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.LocalFileManager
import com.syterel.office.ContentTypeTable
import com.syterel.office.Relationship
import com.syterel.office.Util
import com.syterel.office.word.WordDocument
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Photo to Word: tile 图片转Word, the camera, the crop, OCR, then the text saved or shared as a .docx. */
@RunWith(RobolectricTestRunner::class)
class PhotoToWordTest {
    /**
     * Application context shared by both tests; the output directory and the database are both
     * resolved from it.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The paragraphs of the .docx, once the package's content types and relationships lead to its document part. */
    private fun paragraphs(file: File): List<String> {
        // Part name to part bytes; every lookup below uses `!!` or a constructor on these entries,
        // so an absent part fails the test.
        val parts = WordDocument(file.inputStream()).inputFileTable
        val types = ContentTypeTable(parts["[Content_Types].xml"])
        // The main document part is found through its content type, so the assertion below checks
        // the content-type table as well as the part's location.
        val main = types.getPartName("application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml")
        assertEquals("word/document.xml", main)
        // Compared as a set, so duplicate targets collapse; the package must relate to exactly
        // these two parts and nothing else.
        assertEquals(setOf(main, "docProps/core.xml"), Relationship(parts["_rels/.rels"]).items.values.map { it.target }.toSet())
        assertEquals("docProps/core.xml", types.getPartName("application/vnd.openxmlformats-package.core-properties+xml"))
        // The document part's own relationships are only read; nothing is asserted about them.
        Relationship(parts["word/_rels/document.xml.rels"])
        // Namespace awareness is required for `getElementsByTagNameNS`; a non-aware parser would
        // leave elements without a namespace URI and the lookup would find no paragraphs.
        val xml = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
        // Parsed only so that malformed core-properties XML makes `parse` throw and fail the test;
        // the result is discarded.
        xml.parse(parts["docProps/core.xml"]!!.inputStream())
        // The list is in document order and holds every `p` in the Word namespace at any depth,
        // not only direct children of the body.
        val body = xml.parse(parts[main]!!.inputStream()).getElementsByTagNameNS(Util.W, "p")
        // `textContent` joins all text below a paragraph, so several runs read as one string, and
        // a paragraph with no text reads as "".
        return (0 until body.length).map { body.item(it).textContent }
    }

    @Test
    fun recognisedTextIsSavedLineByLineAsDocxThenRenamed() {
        // Storage permissions are spread in from an array and CAMERA is added, because the flow
        // opens the camera.
        val home = home(*storage, Manifest.permission.CAMERA)
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // Page 0 of the pager holds the tool grid; `requireView` needs that fragment to have its
        // view already created.
        val grid = (pager.adapter!!.instantiateItem(pager, 0) as Fragment).requireView().findViewById<RecyclerView>(R.id.view_recylerview)
        // The tile is found by its visible label, so renaming the label string breaks this lookup.
        row(grid, "图片转Word").performClick()

        val camera = started(Camera2Activity::class.java)
        // Feeds the camera a rendered frame with two lines of text, so the OCR result below can be
        // checked line by line.
        CameraView.setFrame(picture("PHOTO TO WORD", "SECOND LINE"))
        camera.findViewById<View>(R.id.take_photo_button).performClick()
        val edit = started(PicEditActivity::class.java)
        // The crop image loads asynchronously; `waitFor` polls until the drawable is non-null.
        waitFor { edit.findViewById<ImageView>(R.id.iv_crop).drawable }
        edit.findViewById<View>(R.id.nextTv).performClick()
        val preview = started(TextPreviewActivity::class.java, 90)
        val content = preview.findViewById<TextView>(R.id.contentTv).text.toString()
        // OCR output need not match exactly, so only one word from each line is required; the full
        // text is the failure message.
        assertTrue(content, content.contains("WORD") && content.contains("SECOND"))

        // In the preview, this button opens a name dialog; the same dialog fragment class is
        // reused for naming here.
        preview.findViewById<View>(R.id.right_tv).performClick()
        val dialog = dialog<AddWaterMarkFragment>(preview).requireView()
        // The name typed here becomes the file's base name: "scan" gives scan.docx below.
        dialog.findViewById<EditText>(R.id.et).setText("scan")
        dialog.findViewById<View>(R.id.confirm).performClick()
        // `takeIf` returns null while the activity is still running, so `waitFor` keeps polling
        // until saving has finished it.
        waitFor { preview.isFinishing.takeIf { it } }
        val docx = File(LocalFileManager.createPdfPath(app), "scan.docx")
        // One paragraph per line of the text, in order: two OCR lines must give two paragraphs.
        // `lines()` splits on \n, \r\n and \r.
        assertEquals(content.lines(), paragraphs(docx))
        // `single()` fails if the path has no row or more than one, so a save that inserts twice
        // is caught.
        val row = UserRoomDatabase.getDatabase(app).fileDao().qryFileByPath(docx.path)!!.single()
        // Type 1 is the same value the share test sets on its FileBean before opening the preview.
        assertEquals(1, row.type)

        // Reopens the preview from the stored row, passed under the activity's simple class name
        // as key; the same key is used in the share test.
        val saved = Robolectric.buildActivity(TextPreviewActivity::class.java,
            Intent(app, TextPreviewActivity::class.java).putExtra(TextPreviewActivity::class.java.simpleName, row)).setup().get()
        // Opened from a saved row, the same button leads to renaming rather than a first save.
        saved.findViewById<View>(R.id.right_tv).performClick()
        val rename = dialog<AddWaterMarkFragment>(saved).requireView()
        rename.findViewById<EditText>(R.id.et).setText("renamed")
        rename.findViewById<View>(R.id.confirm).performClick()
        val renamed = File(docx.parent, "renamed.docx")
        assertEquals(Activity.RESULT_OK, shadowOf(saved).resultCode)
        // The old file must be gone, so the rename moves the file rather than copying it.
        assertTrue(renamed.exists() && !docx.exists())
        // The database update lands asynchronously; `singleOrNull` yields null for zero or several
        // rows, so polling continues until exactly one row has the new path.
        waitFor { UserRoomDatabase.getDatabase(app).fileDao().qryFileByPath(renamed.path)?.singleOrNull() }
    }

    @Test
    fun shareWritesADateNamedDocxEvenForAnEmptyText() {
        // Only the write permission is granted; this test never opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The bean has no path and empty content, so sharing must first write a fresh file.
        val bean = FileBean().apply { type = 1; content = "" }
        val preview = Robolectric.buildActivity(TextPreviewActivity::class.java,
            Intent(app, TextPreviewActivity::class.java).putExtra(TextPreviewActivity::class.java.simpleName, bean)).setup().get()
        preview.findViewById<View>(R.id.rightIv).performClick()

        // Sharing starts a chooser whose wrapped intent carries the stream URI of the written
        // file.
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the URI's last segment is used: the file is expected in the same directory the save
        // test writes to.
        val docx = File(LocalFileManager.createPdfPath(app), uri.lastPathSegment!!)
        // `matches` covers the whole name: it must start with one or more digits and end in .docx.
        assertTrue(docx.name, docx.name.matches(Regex("\\d+.*\\.docx")))
        // An empty text still gives exactly one empty paragraph, the same as `"".lines()`, which
        // is `[""]`.
        assertEquals(listOf(""), paragraphs(docx))
    }
}
