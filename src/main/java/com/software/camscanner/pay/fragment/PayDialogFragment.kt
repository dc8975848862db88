/*
 * Bottom dialog that shows one VIP plan and starts a WeChat payment for it. newInstance puts the
 * plan in the fragment arguments, which the framework restores after recreation; onViewCreated
 * reads it back, and the pay button asks Repository for an order and hands its fields to the
 * WeChat SDK. The fragment is its own main-thread coroutine scope, cancelled in onDestroy so an
 * order request still pending stops with the dialog.
 */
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
import com.software.camscanner.App
import com.software.camscanner.R
import com.software.camscanner.pay.entity.BuyVIPGridBean
import com.software.love.my.fragment.PayFailFragment
import com.software.network.Repository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bottom sheet showing the chosen plan and its pay button; the plan is absent when opened from
 * PayBackDialog.
 */
class PayDialogFragment : DialogFragment(), CoroutineScope by MainScope() {

    companion object {
        fun newInstance(bean: BuyVIPGridBean): PayDialogFragment {
            val args = Bundle()
            // onViewCreated reads the plan back under this same key.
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
        // Without newInstance there are no arguments and bean is null: labels fall back and pay
        // just dismisses.
        val bean = arguments?.getSerializable(BuyVIPGridBean::class.java.simpleName) as BuyVIPGridBean?
        view.findViewById<TextView>(R.id.planTv).text = bean?.time ?: "请先选择一个套餐"
        // With no plan the price text is null, which TextView shows as empty.
        view.findViewById<TextView>(R.id.planPriceTv).text = bean?.price?.let { "¥ $it" }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.wxPayTv).setOnClickListener {
            if (bean == null) return@setOnClickListener dismiss()
            // dismiss waits inside this coroutine until the order answer and sendReq are both
            // done.
            launch {
                // An error reply, or a request the SDK can't send (no WeChat app), is a failed payment.
                val pay = Repository.wxPay(bean.id)?.takeIf { it.code == 0 }?.data
                // sendReq true means only that the request reached WeChat, not that payment
                // succeeded.
                val sent = pay != null && WXAPIFactory.createWXAPI(requireContext(), App.getWXAppId()).sendReq(PayReq().apply {
                    appId = pay.appid
                    partnerId = pay.partnerid
                    prepayId = pay.prepayid
                    packageValue = pay.pkg
                    nonceStr = pay.noncestr
                    timeStamp = pay.timestamp
                    sign = pay.sign
                })
                // Shown through the parent's manager because this dialog is dismissed right after.
                if (!sent) PayFailFragment().show(parentFragmentManager, "")
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope so a wxPay call still running doesn't resume into a destroyed
        // fragment.
        cancel()
    }

    /**
     * Reapplied on every start: bottom gravity, white background, display width and wrapped
     * height.
     */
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
