/*
 * A dialog that shows the fragment_id_tips layout and closes when the knowTv text is tapped, using
 * the R.style.dialog theme unless another theme is given.
 */
package com.software.camscanner.home.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import com.software.camscanner.R

class IDTipsDialog: Dialog {
    @JvmOverloads
    constructor(context: Context?, themeResId: Int = R.style.dialog) : super(context!!, themeResId)
    protected constructor(
        context: Context?,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context!!, cancelable, cancelListener) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set in onCreate, so knowTv can only be found after this call.
        setContentView(R.layout.fragment_id_tips)
        val knowTv = findViewById<TextView>(R.id.knowTv)
        knowTv.setOnClickListener {
            dismiss()
        }
    }
}
