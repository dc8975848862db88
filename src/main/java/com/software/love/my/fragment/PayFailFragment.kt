/*
 * A centred payment-failed dialog built from fragment_pay_fail, whose cancel text closes it.
 * onStart styles the window each time the dialog starts: it sets gravity, gives it a rounded white
 * background and fixes its size.
 */
package com.software.love.my.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SizeUtils
import com.software.camscanner.R

//支付失败
class PayFailFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay_fail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.payAgain).setOnClickListener {

        }
    }

    override fun onStart() {
        super.onStart()
        // The window's attributes are changed and then assigned back so the window applies the new
        // gravity.
        val wl = dialog?.window
            ?.attributes
            ?.apply {
                gravity = Gravity.CENTER
            }
        wl?.let {
            this@PayFailFragment.dialog?.window?.attributes = wl
        }
        dialog?.window?.setBackgroundDrawable(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.round_shape_white_white_10
                )
            }
        )
        var dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        //修改对话框宽高dialog
        dialog?.window?.setLayout(SizeUtils.dp2px(270f), SizeUtils.dp2px(178f))
    }
}
