/*
 * Shows a centred share dialog whose text content and target folder come from the arguments built
 * by newInstance. There are three actions: PDF sharing is handed to the listener set through
 * setOnClickListener, TXT export writes the content to a file and shares it, and the VIP icon
 * opens the payment screen for users who are not VIP. File and database work runs in an IO
 * coroutine scope that is cancelled in onDestroy, and UI steps switch back to the main thread.
 */
package com.software.camscanner.home.fragment

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SizeUtils
import com.software.camscanner.R
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.my.UserCacheData
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.pay.activity.PayActivity
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.DateUtil
import com.software.camscanner.util.FileUtil
import com.software.camscanner.view.LoadingDialog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareDialogFragment : DialogFragment() {
    private var listener: View.OnClickListener? = null
    /**
     * Lazy, so the scope is only created on first use; onDestroy forces creation just to cancel it
     * if no button was pressed, and any launch after that never runs its body.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }
    companion object {
        fun newInstance(string: String, rootPath: String): ShareDialogFragment {
            val args = Bundle()
            // The content is keyed by the class's simple name and the folder by a literal key;
            // onViewCreated must read back the same two keys.
            args.putString(ShareDialogFragment::class.java.simpleName, string)
            args.putString("KEY_ROOT_PATH", rootPath)
            val fragment = ShareDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are null when the fragment was created without newInstance.
        val content = arguments?.getString(ShareDialogFragment::class.java.simpleName)
        val rootPath = arguments?.getString("KEY_ROOT_PATH")
        view.findViewById<TextView>(R.id.sharePDFTv).setOnClickListener{
            // Does nothing unless setOnClickListener was called first, and the dialog stays open
            // either way.
            listener?.onClick(it)
        }
        view.findViewById<TextView>(R.id.shareTXTTv).setOnClickListener{
            val loadingDialog = LoadingDialog(activity)
            loadingDialog.show()
            // Taken while attached, so the record is still stored if the dialog goes first.
            val appContext = requireContext().applicationContext
            scope.launch {
                // one name for both writing and sharing the file
                val fileName = DateUtil.getFileNameByDate() + ".txt"
                val strFilePath =
                    FileUtil.writeTxtToFile(content, rootPath + File.separator, fileName)
                val fileBean = FileBean()
                // Marks the record as a text document so DocFragment can tell it apart from other
                // file types.
                fileBean.type = DocFragment.TYPE_TXT
                fileBean.content = content
                fileBean.path = strFilePath
                fileBean.time = System.currentTimeMillis()
                // Cancelling the scope in onDestroy does not interrupt this block once it is
                // running, so the application context taken above is used here.
                val fileDao = UserRoomDatabase.getDatabase(appContext)?.fileDao()
                fileDao?.insertFile(fileBean)
                // If the scope was cancelled before this switch, the block is skipped, so neither
                // the dismiss nor the share happens.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    AppUtil.shareBySystem(context, "$rootPath/" + fileName)
                }
            }
        }
        view.findViewById<ImageView>(R.id.pop_vip).setOnClickListener{
            scope.launch {
                // Read on the IO thread; VIP users get no response from this tap.
                val isVip = UserCacheData.isVip()
                withContext(Dispatchers.Main) {
                    if (!isVip){
                        activity?.startActivity(Intent(activity, PayActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        // The attributes are modified and then assigned back, because the gravity change only
        // takes effect once the window gets them again.
        val layoutParams = win?.attributes
        layoutParams?.gravity = Gravity.CENTER
        if (win != null) {
            win.attributes = layoutParams
        }
        win?.setBackgroundDrawable(
            activity?.let { ContextCompat.getDrawable(it, R.drawable.round_shape_white_white_10) }
        )
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The size is fixed at 270 by 214 dp, converted to pixels, regardless of screen size.
        dialog?.window?.setLayout(SizeUtils.dp2px(270f), SizeUtils.dp2px(214f))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops coroutines that have not yet started or are waiting to switch back to the main
        // thread.
        scope.cancel()
    }
    fun setOnClickListener(listener: View.OnClickListener) {
        this@ShareDialogFragment.listener = listener
    }
}
