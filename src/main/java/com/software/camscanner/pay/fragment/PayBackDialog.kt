/*
 * Shows a dialog built from the pay-back layout. Its cancel text and its pay button each dismiss
 * the dialog first and then forward the click to one shared listener. The listener is read only
 * when a click happens, so setOnClickListener may be called before or after show. With no listener
 * set, a click just dismisses. Callers tell the two buttons apart by the view passed to onClick.
 */
package com.software.camscanner.pay.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.software.camscanner.R

class PayBackDialog : Dialog {


    private var listener: View.OnClickListener? = null

    private var leftTv: TextView? = null
    private var rightTv: TextView? = null



    @JvmOverloads
    constructor(context: Context?, themeResId: Int = R.style.dialog) : super(context!!, themeResId)

    protected constructor(
        context: Context?,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
        context!!,
        cancelable,
        cancelListener
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_pay_back_dialog)

        leftTv = this.findViewById(com.software.camscanner.self.R.id.cancel)
        rightTv = this.findViewById(com.software.camscanner.self.R.id.rightTv)


        leftTv?.setOnClickListener(View.OnClickListener {
            this.dismiss()
            listener?.onClick(it)
        })

        this.findViewById<TextView>(R.id.payBtn)?.setOnClickListener(View.OnClickListener {
            this.dismiss()
            listener?.onClick(it)
        })

    }


    fun setOnClickListener(listener: View.OnClickListener ) {
        this.listener = listener
    }

}
