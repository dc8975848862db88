/*
 * Asks the user to accept terms before continuing, in a centered dialog 320 dp wide whose height
 * wraps its content. The message is built from HTML. The first title between 《 and 》 becomes a
 * clickable span that opens ShowTxtActivity with 1, and tapping elsewhere on the text opens it
 * with 0. Cancel dismisses and finishes the host activity, and confirm dismisses and calls the
 * listener set through setOnClickListener. Clicking the span disables the text view, and onResume
 * enables it again.
 */
package com.software.camscanner.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SizeUtils
import com.software.camscanner.R
import com.software.camscanner.activity.ShowTxtActivity

class PrivacypolicyDialogFragment() : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    @SuppressLint("ResourceAsColor")
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
        window?.setBackgroundDrawable(activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.round_shape_white_white_10
            )
        })
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(SizeUtils.dp2px(320f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            dismiss()
            // activity!! throws if the fragment is no longer attached; otherwise the host screen
            // closes along with the dialog.
            activity!!.finish()
        }
        view.findViewById<Button>(R.id.confirmBtn).setOnClickListener {
            dismiss()
            // Passes the fragment's root view, not the button, to the listener; if no listener was
            // set, confirm only dismisses.
            onClickListener?.onClick(view)
        }

        val htmlText =
            "<font color=#333333>在使用本产品之前，请您先阅读本产品相关的《</font><font color=#357FFF>用户协议</font><font color=#333333>》和《</font><font color=#357FFF>隐私协议</font><font color=#333333>》，点击\"同意\"标示您已经完全清楚并接受各条款。</font>"
        val spanned: Spanned = Html.fromHtml(htmlText)
        val clickableHtmlBuilder = SpannableStringBuilder(spanned)
        val clickable: ClickableSpan = Clickable()
        // The span runs from the first 《 through the first 》 inclusive, and the end index is
        // exclusive, hence the +1; any later bracketed title gets no span.
        clickableHtmlBuilder.setSpan(
            clickable,
            spanned.indexOf("《"),
            spanned.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.content).text = clickableHtmlBuilder
        // LinkMovementMethod routes taps inside the span to Clickable.onClick; without it the span
        // is drawn but does not respond.
        view.findViewById<TextView>(R.id.content).movementMethod =
            LinkMovementMethod.getInstance();
        view.findViewById<TextView>(R.id.content).setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(activity!!, 0)
        }
    }

    inner class Clickable : ClickableSpan() {
        override fun onClick(widget: View) {
            // view!! and activity!! throw if the fragment has no view or host when the span is
            // tapped.
            view!!.findViewById<TextView>(R.id.content).isEnabled = false
            ShowTxtActivity.jumpShowTxtActivity(activity!!, 1)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the color is set and super is not called, so the span adds no underline and
            // leaves the rest of the paint as the plain text has it.
            ds.color = Color.parseColor("#357FFF")
        }
    }

    private var onClickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    override fun onResume() {
        super.onResume()
        // view!! throws if there is no view; a null findViewById result skips re-enabling.
        if (view!!.findViewById<TextView>(R.id.content) != null) {
            view!!.findViewById<TextView>(R.id.content).isEnabled = true
        }
    }
}
