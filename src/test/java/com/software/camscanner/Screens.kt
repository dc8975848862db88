package com.software.camscanner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Drives the app's screens under Robolectric: waits on its real background work and reads what it shows. */
object Screens {
    /** Runs the main looper (its clock too) until [get] gives a value; the app's coroutines and OCR threads run for real meanwhile. */
    fun <T> waitFor(seconds: Int = 20, get: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints and returns what [activity] shows. */
    fun show(activity: Activity): List<String> = texts(activity.window.decorView).also {
        println("[${activity.javaClass.simpleName}] ${it.joinToString(" | ")}")
    }
}
