package com.software.camscanner.pay.fragment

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
import com.software.camscanner.pay.entity.BuyVIPGridBean

/**
 * Bottom sheet showing the chosen plan and its pay button; the plan is absent when opened from
 * PayBackDialog.
 */
class PayDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(bean: BuyVIPGridBean): PayDialogFragment {
            val args = Bundle()
            args.putSerializable(BuyVIPGridBean::class.java.simpleName, bean)
            val fragment = PayDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = arguments?.getSerializable(BuyVIPGridBean::class.java.simpleName) as BuyVIPGridBean?
        view.findViewById<TextView>(R.id.planTv).text = bean?.time
        view.findViewById<TextView>(R.id.planPriceTv).text = bean?.price?.let { "¥ $it" }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val dm = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
