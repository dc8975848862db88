/*
 * Copies the tapped choice row's own text into the host activity's view, so the written value is
 * exactly the label in fragment_select_sex; both rows share that one listener. Nothing is returned
 * to the caller, and nothing is written if the host lacks the view. onStart restyles the window
 * each time the dialog starts.
 */
package com.software.camscanner.my.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.software.camscanner.R

/**
 * Bottom sheet offering 男 or 女, the values User.gender holds; the choice is shown in the host's
 * user_sex2.
 */
class SelectSexFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_sex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val select = View.OnClickListener {
            activity?.findViewById<TextView>(R.id.user_sex2)?.text = (it as TextView).text
            dismiss()
        }
        view.findViewById<TextView>(R.id.maleTv).setOnClickListener(select)
        view.findViewById<TextView>(R.id.femaleTv).setOnClickListener(select)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // Assigning the attributes back makes the window apply the new gravity.
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val dm = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Overrides the dialog theme's width: full display width in pixels, with height wrapping
        // the content.
        dialog?.window?.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
