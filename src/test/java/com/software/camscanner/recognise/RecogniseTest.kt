/*
 * Runs the recognition features end to end: image to text from a picked picture, ID cards shot
 * front and back, handwriting, and driving licence fields, plus the no-result and offline paths.
 * Pictures come from Screens.picture and are either written for the picker or set as the
 * CameraView frame, so that taking a photo yields them. recognise() taps 下一步 on the crop screen
 * and builds whatever activity comes next. files() reads saved records by type and keeps only
 * those created since this test instance began. The FileProvider root cache is cleared before each
 * test and the camera frame after it.
 */
package com.software.camscanner.recognise

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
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
import com.software.camscanner.Screens.show
import com.software.camscanner.Screens.started
import com.software.camscanner.Screens.storage
import com.software.camscanner.Screens.texts
import com.software.camscanner.Screens.toast
import com.software.camscanner.Screens.waitFor
import com.software.camscanner.activity.Camera2Activity
import com.software.camscanner.doc.activity.IDListActivity
import com.software.camscanner.doc.activity.IDPreviewActivity
import com.software.camscanner.doc.activity.PapersRecognizeResultActivity
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.activity.DiscermResultActivity
import com.software.camscanner.home.activity.PicDiscermResultActivity
import com.software.camscanner.home.activity.PicEditActivity
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.home.fragment.HomeFragment
import com.software.camscanner.home.fragment.ShareDialogFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import me.pqpo.smartcropperlib.view.CropImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The four recognise jobs from the home screen to their result screens, on pictures drawn here and read by the OCR. */
@RunWith(RobolectricTestRunner::class)
class RecogniseTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Records saved before this instance was created have older times and are dropped by files().
     */
    private val start = System.currentTimeMillis()

    /** FileProvider keeps the first test's folders in a static cache; each test has its own. */
    @Before
    fun forgetShareRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * A null frame keeps a picture set by one test from reaching the next test's camera.
     */
    @After
    fun blankCamera() = CameraView.setFrame(null)

    @Test
    fun imageToTextShowsTheWordsEditableCopyIsForVipSharesAndExportsPdf() {
        val edit = picked(picture("HELLO WORLD"))
        waitFor { edit.findViewById<CropImageView>(R.id.iv_crop).drawable }
        // Tapping each of the three crop controls once must still leave the words recognisable.
        listOf(R.id.rightTv, R.id.leftTv, R.id.zidongTv).forEach { edit.findViewById<View>(it).performClick() }
        val result = recognise(edit) as DiscermResultActivity
        val et = result.findViewById<EditText>(R.id.et)
        assertTrue(et.text.toString(), et.text.contains("HELLO WORLD"))
        // Edits in the field are mirrored in result.content, which is the content the export below
        // must save.
        et.append("EDITED")
        assertEquals(et.text.toString(), result.content)

        result.findViewById<View>(R.id.copyTv).performClick()
        // Copying must lead to PayActivity.
        assertEquals(PayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        result.findViewById<View>(R.id.shareTv).performClick()
        // The share dialog is looked up again for the second option, and sharing as TXT and as PDF
        // must each reach a chooser.
        dialog<ShareDialogFragment>(result).requireView().findViewById<View>(R.id.shareTXTTv).performClick()
        assertEquals(Intent.ACTION_CHOOSER, waitFor { shadowOf(app).nextStartedActivity }.action)
        dialog<ShareDialogFragment>(result).requireView().findViewById<View>(R.id.sharePDFTv).performClick()
        assertEquals(Intent.ACTION_CHOOSER, waitFor { shadowOf(app).nextStartedActivity }.action)

        result.findViewById<View>(R.id.daochuPDFTv).performClick()
        // Confirming the watermark dialog with its default text exports the result and finishes
        // the screen.
        dialog<AddWaterMarkFragment>(result).requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor { result.isFinishing.takeIf { it } }
        // Among records saved since the test began, exactly one text record must hold the edited
        // content, and exactly two PDF records must point at non-empty files.
        val saved = files(0, 2)
        assertTrue(saved.any { it.type == 2 && it.content == result.content })
        assertEquals(2, saved.count { it.type == 0 && File(it.path!!).length() > 0 })
    }

    @Test
    fun idCardFrontAndBackAreSavedWithTheirWatermarkListedAndRecognised() {
        val pager = pager()
        val homePage = pager.adapter!!.instantiateItem(pager, 0) as HomeFragment
        homePage.requireView().findViewById<View>(R.id.sfIv).performClick()
        val camera = started(Camera2Activity::class.java)
        // The front frame is set before the first shot. The camera must then switch to the back
        // side, whose frame is set before the second shot.
        CameraView.setFrame(picture("ZHANG SAN"))
        camera.findViewById<View>(R.id.take_photo_button).performClick()
        waitFor { camera.contentType.takeIf { it == Camera2Activity.CONTENT_TYPE_ID_CARD_BACK } }
        CameraView.setFrame(picture("BEIJING"))
        camera.findViewById<View>(R.id.take_photo_button).performClick()

        val card = started(PicDiscermResultActivity::class.java)
        // Both sides must be drawn before the watermark step.
        waitFor { listOf(R.id.frontIv, R.id.bgIv).all { card.findViewById<ImageView>(it).drawable != null }.takeIf { it } }
        card.findViewById<View>(R.id.shuiyinTv).performClick()
        val mark = dialog<AddWaterMarkFragment>(card)
        mark.requireView().findViewById<EditText>(R.id.et).setText("COPY")
        mark.requireView().findViewById<View>(R.id.confirm).performClick()
        // Applying the COPY watermark must give contentLl a background.
        assertTrue(card.findViewById<View>(R.id.contentLl).background != null)
        card.findViewById<View>(R.id.nextTv).performClick()
        // A second AddWaterMarkFragment, not the watermark one, asks for the save name. 身份证
        // becomes 身份证.jpg in the single type-4 record.
        val save = waitFor { dialog<AddWaterMarkFragment>(card).takeIf { it !== mark } }.requireView()
        save.findViewById<EditText>(R.id.et).setText("身份证")
        save.findViewById<View>(R.id.confirm).performClick()
        waitFor { card.isFinishing.takeIf { it } }
        val id = files(4).single()
        assertEquals("身份证.jpg", File(id.path!!).name)

        val doc = pager.adapter!!.instantiateItem(pager, 1) as DocFragment
        doc.requireView().findViewById<View>(R.id.wendang_layout).performClick()
        val library = started(IDListActivity::class.java)
        // IDListActivity hosts one DocFragment titled 证件管理库. The saved card's row is found by
        // matching its path in the adapter data rather than by position.
        val list = library.supportFragmentManager.fragments.filterIsInstance<DocFragment>().single()
        assertTrue(texts(list.requireView()).contains("证件管理库"))
        row(list.recyclerView!!, waitFor { list.mDataAdapter!!.data.indexOfFirst { (it as FileBean).path == id.path }.takeIf { it >= 0 } }).performClick()
        val preview = started(IDPreviewActivity::class.java)
        // Saving from the preview runs recognition with a longer wait, and the words must hold the
        // text of both sides.
        preview.findViewById<View>(R.id.saveTv).performClick()
        val words = started(DiscermResultActivity::class.java, 60).findViewById<EditText>(R.id.et).text.toString()
        assertTrue(words, words.contains("ZHANG SAN") && words.contains("BEIJING"))
    }

    @Test
    fun handwritingGoesFromItsTileThroughCameraAndCropToTheWords() {
        // Tile 3 is row 4 of the home list, below the header.
        val camera = tile(3)
        CameraView.setFrame(picture("GOOD MORNING"))
        camera.findViewById<View>(R.id.take_photo_button).performClick()
        val words = recognise(started(PicEditActivity::class.java)).findViewById<EditText>(R.id.et).text.toString()
        assertTrue(words, words.contains("GOOD MORNING"))
    }

    @Test
    fun drivingLicenceFieldsAreListedCopiedSharedAndTheCardSaved() {
        val camera = tile(4)
        // The camera's hint is the CameraView's first child. It starts on 银行卡 and must change to
        // 驾驶证 once row 0 of the camera's type list is chosen.
        val tip = { (camera.findViewById<CameraView>(R.id.cameraView).getChildAt(0) as TextView).text.toString() }
        waitFor { tip().takeIf { it.contains("银行卡") } }
        row(camera.findViewById(R.id.recyclerview), 0).performClick()
        waitFor { tip().takeIf { it.contains("驾驶证") } }
        CameraView.setFrame(picture("证号 110101199001011234", "姓名 ZHANG SAN"))
        camera.findViewById<View>(R.id.take_photo_button).performClick()
        val preview = recognise(started(PicEditActivity::class.java)) as IDPreviewActivity
        // For a driving licence, the crop screen leads to IDPreviewActivity with type 5.
        assertEquals(5, preview.type)
        preview.findViewById<View>(R.id.saveTv).performClick()

        val result = started(PapersRecognizeResultActivity::class.java, 60)
        val list = result.findViewById<RecyclerView>(R.id.recyclerview)
        val shown = waitFor { texts(list).takeIf { it.isNotEmpty() } }
        // Labels and values must appear as separate texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("证号", "110101199001011234", "姓名", "ZHANG SAN")))
        row(list, 0).findViewById<View>(R.id.recognizeresult_copyIv).performClick()
        // A row's copy button copies only its value, while copy-all joins every value and ends
        // each with a newline.
        assertEquals("110101199001011234", clip())
        result.findViewById<View>(R.id.copyAllTv).performClick()
        assertEquals("110101199001011234\nZHANG SAN\n", clip())
        result.findViewById<View>(R.id.shareTv).performClick()
        // The started intent must wrap a text/plain intent.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", shared.type)

        preview.findViewById<View>(R.id.right_tv).performClick()
        // Confirming the save dialog with its defaults must store a single type-5 record at the
        // path the preview was given.
        dialog<AddWaterMarkFragment>(preview).requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor { preview.isFinishing.takeIf { it } }
        assertEquals(preview.intent.getStringExtra(IDPreviewActivity::class.java.simpleName), files(5).single().path)
    }

    @Test
    fun aPictureWithoutTextEndsInNoResult() {
        // A picture() with no text gives nothing to read. The crop screen must stay open, show
        // 未识别出结果, and start no activity.
        val edit = picked(picture())
        waitFor { edit.findViewById<CropImageView>(R.id.iv_crop).drawable }
        edit.findViewById<View>(R.id.nextTv).performClick()
        waitFor(60) { toast().takeIf { it == "未识别出结果" } }
        // Every started intent is drained, and none of them may name a component.
        assertTrue(!edit.isFinishing && generateSequence { shadowOf(app).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun offlineShowsTheNetErrorAndAnOcrErrorNoResult() {
        // The preview points at a file this test never writes.
        val intent = Intent(app, IDPreviewActivity::class.java).putExtra(IDPreviewActivity::class.java.simpleName, File(app.cacheDir, "gone.jpg").path)
        val preview = Robolectric.buildActivity(IDPreviewActivity::class.java, intent).setup().get()
        val network = app.getSystemService(ConnectivityManager::class.java)
        val online = network.activeNetworkInfo
        // With no active network, the save tap only shows net_error. Once the earlier network info
        // is restored, recognition runs and fails with 未识别出结果, and still nothing is started.
        shadowOf(network).setActiveNetworkInfo(null)
        preview.findViewById<View>(R.id.saveTv).performClick()
        waitFor { toast().takeIf { it == app.getString(R.string.net_error) } }
        shadowOf(network).setActiveNetworkInfo(online)
        preview.findViewById<View>(R.id.saveTv).performClick()
        waitFor(60) { toast().takeIf { it == "未识别出结果" } }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Home's pager, after a second launch with the camera allowed. */
    private fun pager(): ViewPager = home(*storage, Manifest.permission.CAMERA).findViewById(R.id.viewPager)

    private fun homePage(): HomeFragment = pager().let { it.adapter!!.instantiateItem(it, 0) as HomeFragment }

    /** Taps home tile [index] (0-based, under the header) and opens the camera it starts. */
    private fun tile(index: Int): Camera2Activity {
        // Adding 1 skips the header, so tile 4 is row 5.
        row(homePage().recyclerView!!, index + 1).performClick()
        return started(Camera2Activity::class.java)
    }

    /** 图片识别 in the home header and the picker answering [bitmap]: the crop screen. */
    private fun picked(bitmap: Bitmap): PicEditActivity {
        val page = homePage()
        page.requireView().findViewById<View>(R.id.picIv).performClick()
        val host = page.requireActivity()
        // The header's picIv starts a picker for a result from the host activity. It is answered
        // with a PNG written to cacheDir/picked.png as the data Uri.
        val pick = waitFor { shadowOf(host).nextStartedActivityForResult }
        val file = File(app.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return started(PicEditActivity::class.java)
    }

    /** 下一步 once the picture is in the crop view; the screen it leads to. */
    private fun recognise(edit: PicEditActivity): Activity {
        // Once the cropped picture is in place, 下一步 is tapped. The first started intent that names
        // a component is taken, which skips component-less ones such as choosers, and that
        // activity is built, set up and shown.
        waitFor { edit.findViewById<CropImageView>(R.id.iv_crop).drawable }
        edit.findViewById<View>(R.id.nextTv).performClick()
        val next = waitFor(60) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get().also { show(it) }
    }

    private fun files(vararg types: Int) =
        UserRoomDatabase.getDatabase(app).fileDao().qryFileByType(types.toList())!!.filter { it.time >= start }

    /**
     * Returns the text of the clipboard's first item; a clip must already be set.
     */
    private fun clip(): String = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
}
