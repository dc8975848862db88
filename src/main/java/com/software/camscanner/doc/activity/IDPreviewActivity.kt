/*
 * Shows a captured document image and lets the user save it as a file record, share it, or send it
 * for recognition. initData reads the image path, a type code and an optional FileBean from the
 * launching Intent, and the type code decides which RecognizeService call handleRecognize makes.
 * Results arrive in listener callbacks. Each callback dismisses the loading dialog and either
 * turns the JSON response into RecognizeResult entries in the shared recognizeResults list for
 * handleTextPreviewResult, or, for type 4, hands the raw text to handleResult. Saving inserts a
 * FileBean on the IO scope created in initData, and onDestroy cancels that scope.
 */
package com.software.camscanner.doc.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.software.base.BaseActivity
import com.software.base.util.CommUtil
import com.software.camscanner.R
import com.software.camscanner.doc.entity.FileBean
import com.software.camscanner.doc.entity.QryBankCardResult
import com.software.camscanner.doc.entity.RecognizeResult
import com.software.camscanner.doc.fragment.DocFragment
import com.software.camscanner.home.activity.DiscermResultActivity
import com.software.camscanner.home.entity.WordResult
import com.software.camscanner.home.fragment.AddWaterMarkFragment
import com.software.camscanner.my.dao.UserRoomDatabase
import com.software.camscanner.util.AppUtil
import com.software.camscanner.util.RecognizeService
import com.software.camscanner.view.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

class IDPreviewActivity : BaseActivity() {
    /**
     * Stays 0 until initData reads "KEY_TYPE", which falls back to DocFragment.TYPE_ID when the
     * extra is absent. handleRecognize has branches only for 4 to 9, so any other value starts no
     * request.
     */
    var type: Int = 0
    /**
     * Null until initData creates it on Dispatchers.IO. Only the save action launches into it, and
     * onDestroy cancels it.
     */
    var scope: CoroutineScope? = null

    /**
     * Accumulator shared by every recognition callback and read by handleTextPreviewResult.
     * handleRecognize clears it at the start of each request, so a second tap does not append to
     * entries from the first.
     */
    private val recognizeResults = arrayListOf<RecognizeResult>()

    override fun bindLayout(): Int {
        return R.layout.activity_id_preview
    }

    override fun initData() {
        title = "证件详情"
        scope = CoroutineScope(Dispatchers.IO)

        // The image path is keyed by this class's simple name and may be null. It is passed
        // unchanged to Glide, sharing, saving and every recognizer.
        val path = intent.getStringExtra(IDPreviewActivity::class.java.simpleName)
        type = intent.getIntExtra("KEY_TYPE", DocFragment.TYPE_ID)
        // Its only use is to decide whether the save button is shown, since the save handler
        // builds a fresh FileBean of its own.
        val fileBean = intent.getSerializableExtra(FileBean::class.java.simpleName)

        Timber.d("type: $type")
        // A launch that carries a FileBean hides the right-hand save button. A launch without one
        // shows it.
        getRightTv().visibility = (if (fileBean != null) View.GONE else View.VISIBLE)
        getRightTv().text = "保存"
        getRightTv().setOnClickListener {
            // The save itself runs only when the dialog's own click listener fires, not when this
            // button is tapped.
            val addWaterMarkFragment = AddWaterMarkFragment.newInstance("存储路径", "请输入存储文件名")
            addWaterMarkFragment.show(supportFragmentManager, "")
            addWaterMarkFragment.setOnClickListener {
                // The dialog is created and shown on the main thread before the coroutine starts,
                // and it is dismissed only after the insert returns.
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()
                scope?.launch {
                    // This local FileBean shadows the intent extra of the same name. Both picPath
                    // and path get the same image path, along with the current type and the
                    // current time in milliseconds.
                    val fileBean = FileBean()
                    fileBean.picPath = path
                    fileBean.type = type
                    fileBean.path = path
                    fileBean.time = System.currentTimeMillis()
                    // The insert runs on the IO scope because Room rejects main-thread queries by
                    // default. The safe calls skip the insert when either the database or the DAO
                    // is null.
                    UserRoomDatabase.getDatabase(this@IDPreviewActivity)?.fileDao()
                        ?.insertFile(fileBean)
                    // Dismissing the dialog, showing the toast and finishing the activity all
                    // touch the UI, so they are moved back to the main dispatcher after the
                    // insert.
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        ToastUtils.showShort("保存成功,请在我的文档中查看~~")
                        finish()
                    }
                }
            }
        }
        // dontTransform and dontAnimate make Glide show the image without its default scaling
        // transformation or crossfade.
        Glide.with(this)
            .load(path)
            .dontTransform()
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.pdfView))


        // Recognition starts only when NetworkUtils reports a connection. Otherwise a
        // network-error toast is shown and no dialog is created. The dialog passed on is dismissed
        // by whichever callback receives the response.
        findViewById<TextView>(R.id.saveTv).setOnClickListener {
            if (NetworkUtils.isConnected()) {
                val loadingDialog = LoadingDialog(this)
                loadingDialog.show()
                handleRecognize(path, loadingDialog)
            } else {
                ToastUtils.showShort(getString(R.string.net_error))
            }
        }
        // Shares the same path the preview was loaded from, so a null path reaches
        // AppUtil.shareBySystem as is.
        findViewById<TextView>(R.id.shareTv).setOnClickListener {
            AppUtil.shareBySystem(this, path)
        }
    }


    // Builds a result entry from the field's "words" value, or null if the field is absent
    private fun getJSONItem(jsonObject: JSONObject, key: String): RecognizeResult? {
        // opt returns null for a missing key, and the safe cast also yields null when the value is
        // not an object. Both cases count as an absent field.
        val itemData = jsonObject.opt(key) as? JSONObject
        if (itemData != null) {
            val words = itemData.opt("words") as String
            val recognizeResult = RecognizeResult()
            // The entry's name is the lookup key itself, so the label shown downstream is the JSON
            // field name exactly as requested.
            recognizeResult.name = key
            recognizeResult.value = words
            return recognizeResult
        }
        return null
    }

    /**
     * Starts one recognition request for the current type. The loadingDialog shown by the caller
     * is handed to the callback so it can be dismissed when the response arrives.
     */
    private fun handleRecognize(path: String?, loadingDialog: LoadingDialog) {
        // Clearing here, before the request is sent, keeps callbacks from mixing entries from an
        // earlier response into this one.
        recognizeResults.clear()

        // Each branch calls a different RecognizeService method with its own listener. onResult
        // receives the response as a string, and an empty string is treated as "nothing
        // recognized".
        when (type) {
            // Type 4 calls recAccurateBasic and does not build recognizeResults. The whole
            // response text goes to handleResult, which parses it as a WordResult.
            4 -> {
                RecognizeService.recAccurateBasic(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("身份证 result: $result")
                        handleResult(path, loadingDialog, result)
                    }
                })
            }
            5 -> {
                RecognizeService.recDrivingLicense(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("驾驶证 result: $result")
                        // The dialog is dismissed before the response is inspected, so the spinner
                        // closes on the empty path as well as the parsed path.
                        loadingDialog.dismiss()
                        if (!TextUtils.isEmpty(result)) {
                            val json = JSONObject(result)
                            // The fields sit under "words_result". When that key is missing or is
                            // not an object, the callback ends after the dismissal and nothing is
                            // shown.
                            val jsonObject = json.opt("words_result") as? JSONObject
                            if (jsonObject != null) {
                                var recognizeResult: RecognizeResult? = null

                                // Ten keys are looked up in a fixed order, and that order becomes
                                // the order of entries on the result screen. A missing key is
                                // skipped. For example, a response holding only two of the ten
                                // keys yields a two-entry list.
                                recognizeResult = getJSONItem(jsonObject, "证号")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }

                                recognizeResult = getJSONItem(jsonObject, "有效期限")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "至")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "准驾车型")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }

                                recognizeResult = getJSONItem(jsonObject, "住址")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "姓名")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "性别")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "国籍")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "出生日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "初次领证日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // Called whenever "words_result" was found, even when no key
                                // matched. The empty-list toast in handleTextPreviewResult covers
                                // that case.
                                handleTextPreviewResult(path)
                            }
                        } else {
                            ToastUtils.showShort("未识别出结果")
                        }
                    }
                })
            }
            6 -> {
                RecognizeService.recVehicleLicense(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("行驶证 result: $result")
                        // Same flow as the recDrivingLicense branch: dismiss, check for empty,
                        // then read "words_result".
                        loadingDialog.dismiss()
                        if (!TextUtils.isEmpty(result)) {
                            val json = JSONObject(result)
                            val jsonObject = json.opt("words_result") as? JSONObject
                            if (jsonObject != null) {
                                var recognizeResult: RecognizeResult? = null

                                // Thirteen keys are looked up in this fixed order, and only those
                                // present in the response become entries.
                                recognizeResult = getJSONItem(jsonObject, "号牌号码")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "发证日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "核定载客")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "总质量")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }

                                recognizeResult = getJSONItem(jsonObject, "登记日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "车主")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "厂牌型号")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // This is the same address key that the recDrivingLicense branch
                                // looks up, so both result screens label it identically.
                                recognizeResult = getJSONItem(jsonObject, "住址")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "核定载质量")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "发动机号")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "驾驶室前排共乘")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "车架号")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "车辆类型")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // Hands off as soon as "words_result" exists, and relies on
                                // handleTextPreviewResult to reject an empty list.
                                handleTextPreviewResult(path)
                            }
                        } else {
                            ToastUtils.showShort("未识别出结果")
                        }
                    }
                })
            }
            7 -> {
                RecognizeService.recBankCard(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("银行卡 result: $result")
                        // The dialog is dismissed first, matching the other branches.
                        loadingDialog.dismiss()
                        if (!TextUtils.isEmpty(result)) {
                            var bankCardResult: QryBankCardResult? = null
                            // The response is mapped onto QryBankCardResult with Gson inside a
                            // try. Malformed JSON leaves bankCardResult null, so the let block
                            // below is skipped.
                            try {
                                bankCardResult =
                                    Gson().fromJson(result, QryBankCardResult::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // When a result object is present, exactly four entries are added with
                            // fixed labels: card number, card type, issuing bank and validity.
                            // Their values are copied straight from the parsed fields.
                            bankCardResult?.result?.let {
                                var recognizeResult: RecognizeResult? = null
                                recognizeResult = RecognizeResult()
                                recognizeResult.name = "卡号"
                                recognizeResult.value = it.bank_card_number
                                recognizeResults.add(recognizeResult)
                                recognizeResult = RecognizeResult()
                                recognizeResult.name = "类型"
                                // The numeric card type becomes text: 1 and 2 each get their own
                                // label, and any other value, including 0, gets the fallback
                                // label.
                                when (it.bank_card_type) {
                                    1 -> {
                                        recognizeResult.value = "借记卡"
                                    }
                                    2 -> {
                                        recognizeResult.value = "信用卡"
                                    }
                                    else -> {
                                        recognizeResult.value = "未知"
                                    }
                                }
                                recognizeResults.add(recognizeResult)
                                recognizeResult = RecognizeResult()
                                recognizeResult.name = "发卡行"
                                recognizeResult.value = it.bank_name
                                recognizeResults.add(recognizeResult)
                                recognizeResult = RecognizeResult()
                                recognizeResult.name = "有效期"
                                recognizeResult.value = it.valid_date
                                recognizeResults.add(recognizeResult)
                            }
                            // Navigation happens only when the list is non-empty. With a parsed
                            // result present, that means the four entries added above.
                            if (!CommUtil.isEmpty(recognizeResults)) {
                                handleTextPreviewResult(path)
                            }
                        } else {
                            ToastUtils.showShort("未识别出结果")
                        }
                    }
                })
            }
            8 -> {
                RecognizeService.recPassport(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("护照 result: $result")
                        // The dialog is dismissed first, matching the other branches.
                        loadingDialog.dismiss()
                        if (!TextUtils.isEmpty(result)) {
                            val json = JSONObject(result)
                            val jsonObject = json.opt("words_result") as? JSONObject
                            if (jsonObject != null) {
                                var recognizeResult: RecognizeResult? = null

                                // Ten keys are read in this fixed order, and absent ones are
                                // skipped.
                                recognizeResult = getJSONItem(jsonObject, "国家码")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "护照签发地点")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "有效期至")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "签发机关")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }

                                recognizeResult = getJSONItem(jsonObject, "护照号码")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "姓名拼音")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // The name key is looked up separately from its romanized
                                // counterpart, so a response containing both yields two entries.
                                recognizeResult = getJSONItem(jsonObject, "姓名")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "签发日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "生日")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "性别")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // Hands off once "words_result" exists. An all-missing response is
                                // stopped by the empty check in handleTextPreviewResult.
                                handleTextPreviewResult(path)
                            }
                        } else {
                            ToastUtils.showShort("未识别出结果")
                        }
                    }
                })
            }
            9 -> {
                RecognizeService.recBusinessLicense(this, path, object :
                    RecognizeService.ServiceListener {
                    override fun onResult(result: String) {
                        Timber.d("营业执照 result: $result")
                        // The dialog is dismissed first, matching the other branches.
                        loadingDialog.dismiss()
                        if (!TextUtils.isEmpty(result)) {
                            val json = JSONObject(result)
                            val jsonObject = json.opt("words_result") as? JSONObject
                            if (jsonObject != null) {
                                var recognizeResult: RecognizeResult? = null

                                // Eleven keys are looked up in this fixed order, and absent ones
                                // are skipped.
                                recognizeResult = getJSONItem(jsonObject, "注册资本")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "社会信用代码")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "单位名称")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "法人")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }

                                recognizeResult = getJSONItem(jsonObject, "证件编号")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "组成形式")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "成立日期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "地址")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "经营范围")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "类型")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                recognizeResult = getJSONItem(jsonObject, "有效期")
                                if (recognizeResult != null) {
                                    recognizeResults.add(recognizeResult)
                                }
                                // Hands off once "words_result" exists. handleTextPreviewResult
                                // shows the empty toast when none of the eleven keys matched.
                                handleTextPreviewResult(path)
                            }
                        } else {
                            ToastUtils.showShort("未识别出结果")
                        }
                    }
                })
            }
        }
    }

    /**
     * Final step for types 5 to 9. It opens PapersRecognizeResultActivity with the type, the image
     * path and the accumulated entries. Unlike handleResult, it leaves this activity open, so
     * going back returns to the preview.
     */
    private fun handleTextPreviewResult(path: String?) {
        // An empty list means no requested field was present in the response, so the user gets the
        // "nothing recognized" toast and nothing is launched.
        if (CommUtil.isEmpty(recognizeResults)) {
            ToastUtils.showShort("未识别出结果")
            return
        }

        val intent = Intent(this, PapersRecognizeResultActivity::class.java)
        intent.putExtra("KEY_TYPE", type)
        intent.putExtra("KEY_PATH", path)
        // The ArrayList goes through the Serializable overload of putExtra under "KEY_OTHER", next
        // to "KEY_TYPE" and "KEY_PATH".
        intent.putExtra("KEY_OTHER", recognizeResults)
        startActivity(intent)
    }


    /**
     * Handles only the type 4 response. It dismisses the dialog, parses the text into WordResult
     * with Gson and requires a non-empty words_result list before opening DiscermResultActivity.
     */
    private fun handleResult(path: String?, loadingDialog: LoadingDialog, result: String) {
        loadingDialog.dismiss()
        if (!TextUtils.isEmpty(result)) {
            Timber.d("识别结果: $result")
            var wordResult: WordResult? = null
            try {
                // The Gson parse is inside a try, so malformed JSON falls through to the toast
                // below instead of throwing out of the callback.
                wordResult = Gson().fromJson(result, WordResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (wordResult != null && !CommUtil.isEmpty(wordResult.words_result)) {
                val intent = Intent(this, DiscermResultActivity::class.java)
                // The whole WordResult is passed under DiscermResultActivity's simple name, and
                // the image path goes under "KEY_PATH".
                intent.putExtra(DiscermResultActivity::class.java.simpleName, wordResult)
                intent.putExtra("KEY_PATH", path)
                startActivity(intent)
                // This path finishes the preview after launching, so going back skips it.
                // handleTextPreviewResult keeps the preview open.
                finish()
            } else {
                ToastUtils.showShort("未识别出结果")
            }
        } else {
            ToastUtils.showShort("未识别出结果")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a pending save coroutine at its next suspension point, such
        // as the switch to Main. The dismiss, toast and finish then do not run against a destroyed
        // activity.
        scope?.cancel()
    }
}
