/*
 * Shows a fixed-size, centered confirm dialog whose message and confirm label come from its
 * arguments bundle. The two-argument newInstance stores "content" and "rightStr" in arguments, and
 * onViewCreated reads them back. If a value is missing, the message is empty and the confirm label
 * falls back to a default. onStart then centers the window, sets a rounded background drawable and
 * sizes it. Cancel only dismisses, while confirm dismisses and then forwards the click to the
 * listener given to setOnRightClickListener.
 */
package com.software.camscanner.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SizeUtils
import com.software.camscanner.R

class CommonDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_common_dialog, container, false)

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
        // Converts 270 by 147 dp to pixels, so at a density of 2.0 the window becomes 540 by 294
        // px whatever the content size.
        dialog?.window?.setLayout(SizeUtils.dp2px(270f), SizeUtils.dp2px(147f))
    }

    /**
     * Held only in this instance, not in arguments; while it is null, confirm just dismisses.
     */
    private var clickListener: View.OnClickListener? = null

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()

        }
        // Dismiss is requested before the listener runs, and the listener receives the confirm
        // TextView as its view.
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            dismiss()
            clickListener?.onClick(it)

        }
        view.findViewById<TextView>(R.id.confirm).text =
            arguments?.getString("rightStr") ?: "打开"
        view.findViewById<TextView>(R.id.content).text =
            arguments?.getString("content") ?: ""

    }

    fun setOnRightClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

    companion object {

        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment CommonDialogFragment.
         */
        fun newInstance() =
            CommonDialogFragment().apply {
                // With an empty bundle both getString calls return null, so the message is empty
                // and the confirm label uses the default.
                arguments = Bundle().apply {
                }
            }

        fun newInstance(content: String, rightStr: String) =
            CommonDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                    putString("rightStr", rightStr)
                }
            }
    }

}
