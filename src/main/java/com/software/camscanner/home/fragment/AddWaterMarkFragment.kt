/*
 * Centered dialog that asks for a line of text and hands it to a listener on confirm. newInstance
 * stores an optional title and content in the arguments. onViewCreated shows them, and when
 * content is given it also prefills the field with a date-based name. onStart fixes the window at
 * 270 by 193 dp with a rounded white background. Confirm rejects blank input with a toast, then
 * hides the keyboard, dismisses and passes the trimmed text to the listener in the clicked view's
 * tag. Cancel only hides the keyboard and dismisses.
 */
package com.software.camscanner.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.software.camscanner.R
import com.software.camscanner.util.DateUtil
import com.software.camscanner.view.ClearEditText

class AddWaterMarkFragment : DialogFragment() {
    private var listener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_water_mark, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = getDialog()?.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
        window?.setBackgroundDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.round_shape_white_white_10) })
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The size is given in dp and converted to pixels, so the dialog keeps the same physical
        // size across screen densities.
        getDialog()?.window?.setLayout(
            SizeUtils.dp2px(270f),
            SizeUtils.dp2px(193f)
        )

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Trimming makes input that is only whitespace count as empty.
                val mContent = view.findViewById<ClearEditText>(R.id.et).text.toString().trim()
                if (TextUtils.isEmpty(mContent)) {
                    // The toast reuses the content label's current text, either the layout default
                    // or the content argument.
                    ToastUtils.showShort(view.findViewById<TextView>(R.id.content).text.toString())
                    return
                }
                KeyboardUtils.hideSoftInput(view.findViewById<ClearEditText>(R.id.et))
                dismiss()
                // The listener must read the entered text from the tag of the view it receives.
                it?.tag = mContent
                listener?.onClick(it)
            }
        })
        view.findViewById<TextView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                KeyboardUtils.hideSoftInput(view.findViewById<ClearEditText>(R.id.et))
                dismiss()
            }

        })
        val mTitle = arguments?.getString("title")
        val mContent = arguments?.getString("content")
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            view.findViewById<TextView>(R.id.title).text = mTitle
        }
        if (!TextUtils.isEmpty(mContent)) {
            view.findViewById<TextView>(R.id.content).text = mContent
            view.findViewById<ClearEditText>(R.id.et).setText(DateUtil.getFileNameByDate())
            // Places the cursor after the prefilled name so that typing appends to it.
            view.findViewById<ClearEditText>(R.id.et).setSelection(DateUtil.getFileNameByDate().length)
        }


    }

    companion object {
        /**
         * Either argument may be null, and a null argument is then treated as empty in
         * onViewCreated.
         */
        fun newInstance(title: String?, content: String?): AddWaterMarkFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            val fragment = AddWaterMarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called only on confirm with non-blank text, and only when set before the tap.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
