/*
 * Test helpers shared by the Robolectric tests. They start the app from its launcher intent,
 * follow the activity intents it fires, and poll for results while pumping the main looper.
 * Everything that waits goes through waitFor, which idles the main looper for 20 ms of its clock,
 * retries a lookup, and repeats until the lookup gives a value or the time runs out; next, row and
 * dialog are such lookups. texts flattens a view tree into the visible strings that the assertions
 * compare.
 */
package com.software.camscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.software.camscanner.activity.HomeActivity
import com.software.camscanner.activity.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives the app's screens under Robolectric: waits on its real background work and reads what it shows. */
object Screens {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These are the default permissions for secondLaunch and home. StartTest also checks that the
     * last of these is the last permission the splash requests.
     */
    val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Runs the main looper (its clock too) until [get] gives a value; the app's coroutines and OCR threads run for real meanwhile. */
    fun <T> waitFor(seconds: Int = 20, get: () -> T?): T {
        // The deadline uses wall-clock time. Each pass also sleeps 20 ms, so the default 20
        // seconds allows at most about 1000 passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            // If get still gives null once the deadline has passed, check throws
            // IllegalStateException with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets background threads post their results before the next idle.
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        !view.isShown -> emptyList()
        // Blank TextViews add nothing. Buttons are TextViews, so their labels count too.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints and returns what [activity] shows. */
    fun show(activity: Activity): List<String> = texts(activity.window.decorView).also {
        println("[${activity.javaClass.simpleName}] ${it.joinToString(" | ")}")
    }

    /** The splash, started from the launcher intent. */
    fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()

    /** A second launch: the policy accepted before and [permissions] granted. */
    fun secondLaunch(vararg permissions: String = storage): SplashActivity {
        // MMKV must be initialised before the first-login flag is written as false. Permissions
        // are granted before launch, so the splash is created with both already in place.
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("KEY_FIRST_LOGIN", false)
        permissions.forEach { shadowOf(app).grantPermissions(it) }
        return launch()
    }

    /** Home, after a second launch. */
    fun home(vararg permissions: String = storage): HomeActivity = secondLaunch(*permissions).let { started(HomeActivity::class.java) }

    /** The next started intent that names an activity (pickers and choosers pass by); it must be [type]'s. */
    fun next(type: Class<*>, seconds: Int = 20): Intent =
        waitFor(seconds) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }
            .also { assertEquals(type.name, it.component!!.className) }

    /** The next started activity, of [type], set up. */
    fun <T : Activity> started(type: Class<T>, seconds: Int = 20): T = Robolectric.buildActivity(type, next(type, seconds)).setup().get()

    /** A white picture with [lines] of black text, big enough for the OCR. */
    fun picture(vararg lines: String): Bitmap {
        // Height grows by 160 px per line after a 200 px start; for example, two lines give a
        // 1200×520 bitmap. Baselines fall at y = 200, 360 and so on, leaving room under the last
        // line.
        val bitmap = Bitmap.createBitmap(1200, 200 + 160 * lines.size, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { textSize = 90f; color = Color.BLACK; isAntiAlias = true }
        // Text starts 80 px from the left edge. Any part of a line wider than the 1200 px bitmap
        // is cut off.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.let { c -> lines.forEachIndexed { i, l -> c.drawText(l, 80f, 200f + 160 * i, paint) } }
        return bitmap
    }

    /** The row at [position] of [list], scrolled to when not bound. */
    fun row(list: RecyclerView, position: Int): View =
        waitFor { list.findViewHolderForAdapterPosition(position)?.itemView ?: null.also { list.scrollToPosition(position) } }

    /** The first row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }

    /** The last shown dialog of type [T] on [activity]. */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T =
        waitFor { activity.supportFragmentManager.fragments.lastOrNull { it is T && it.view != null } as T? }

    /** The text of the latest toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
