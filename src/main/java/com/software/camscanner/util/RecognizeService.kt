/*
 * Each public method turns an image path into request parameters, starts one SDK recogniser, and
 * passes it the generic listener built here, which pulls the JSON text out of that recogniser's
 * result type. Callers cannot tell a failure from a result with no text, since both arrive as an
 * empty string.
 */
package com.software.camscanner.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import java.io.File

/**
 * Every result is the SDK's JSON text, handed over on the main thread; an error gives "".
 */
object RecognizeService {

    interface ServiceListener {
        fun onResult(result: String)
    }

    /**
     * Bound to the main looper, so posted callbacks run there whichever thread the SDK answers on.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun <T> listener(l: ServiceListener, json: (T) -> String?) = object : OnResultListener<T> {
        override fun onResult(result: T) {
            // A null text becomes "", the same value an error gives.
            val res = json(result) ?: ""
            handler.post { l.onResult(res) }
        }

        override fun onError(error: OCRError) {
            // The error is only logged; its code and message never reach the caller.
            error.printStackTrace()
            handler.post { l.onResult("") }
        }
    }

    /**
     * File throws NullPointerException on a null path, before any SDK call starts.
     */
    private fun params(filePath: String?) = OcrRequestParams().apply { setImageFile(File(filePath)) }

    fun recAccurateBasic(ctx: Context, filePath: String?, l: ServiceListener) {
        // Accurate basic text and bank cards take their own parameter classes; the other
        // recognisers share params.
        val param = GeneralBasicParams()
        param.setImageFile(File(filePath))
        OCR.getInstance(ctx).recognizeAccurateBasic(param, listener<GeneralResult>(l) { it.jsonRes })
    }

    fun recHandwriting(ctx: Context, filePath: String?, l: ServiceListener) {
        OCR.getInstance(ctx).recognizeHandwriting(params(filePath), listener<OcrResponseResult>(l) { it.jsonRes })
    }

    fun recDrivingLicense(ctx: Context, filePath: String?, l: ServiceListener) {
        OCR.getInstance(ctx).recognizeDrivingLicense(params(filePath), listener<OcrResponseResult>(l) { it.jsonRes })
    }

    fun recVehicleLicense(ctx: Context, filePath: String?, l: ServiceListener) {
        OCR.getInstance(ctx).recognizeVehicleLicense(params(filePath), listener<OcrResponseResult>(l) { it.jsonRes })
    }

    fun recPassport(ctx: Context, filePath: String?, l: ServiceListener) {
        OCR.getInstance(ctx).recognizePassport(params(filePath), listener<OcrResponseResult>(l) { it.jsonRes })
    }

    fun recBusinessLicense(ctx: Context, filePath: String?, l: ServiceListener) {
        OCR.getInstance(ctx).recognizeBusinessLicense(params(filePath), listener<OcrResponseResult>(l) { it.jsonRes })
    }

    fun recBankCard(ctx: Context, filePath: String?, l: ServiceListener) {
        val param = BankCardParams()
        param.setImageFile(File(filePath))
        OCR.getInstance(ctx).recognizeBankCard(param, listener<BankCardResult>(l) { it.jsonRes })
    }
}
