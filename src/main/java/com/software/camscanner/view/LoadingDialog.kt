/*
 * A themed Dialog that inflates a spinner-and-message layout in onCreate and lets callers change
 * the message text afterward.
 */
package com.software.camscanner.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView

import com.github.ybq.android.spinkit.SpinKitView
import com.software.camscanner.R

class LoadingDialog : Dialog {
    private var spinKitView: SpinKitView?= null
    private var messageTv: TextView?= null

    /**
     * JvmOverloads adds a Java constructor taking only a context, which defaults to
     * R.style.dialog; a null context throws at the !!.
     */
    @JvmOverloads
    constructor(context: Context?, themeResId: Int= R.style.dialog) : super(context!!, themeResId)
    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context!!, cancelable, cancelListener)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog)
        spinKitView = findViewById(R.id.spin_kit)
        messageTv = findViewById(R.id.messageTv)
    }

    fun setMessage(message:String?){
        // messageTv is assigned only in onCreate, so calling this before the dialog is created
        // throws a NullPointerException.
        messageTv!!.text = message
    }
}
