/*
 * Builds a centred Toast whose content is the inflated view_main_toast layout with toastTv's text
 * set; it does not show it, so the caller must call show().
 */
package com.software.camscanner.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.software.camscanner.R

/**
 * Toast with the app's own look, shown in the middle of the screen.
 */
object MainToastView {

    fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
        // Inflated with no parent, so the layout's root layout params are dropped.
        val view = LayoutInflater.from(context).inflate(R.layout.view_main_toast, null)
        view.findViewById<TextView>(R.id.toastTv).text = text
        val toast = Toast(context)
        toast.view = view
        toast.duration = duration
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }
}
