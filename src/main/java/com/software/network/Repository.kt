/*
 * Wraps five remote calls made through ApiSource.callAdapterInstance as suspend functions. Each
 * function switches to Dispatchers.Main, starts its call, suspends on await() and returns the
 * result. Any Throwable is printed and turned into a null return, so callers must check for null.
 * The object holds no state, so calls need no order.
 */
package com.software.network

import com.software.network.pojo.BaseResult
import com.software.network.pojo.BillResult
import com.software.network.pojo.LoginResult
import com.software.network.pojo.PlanResult
import com.software.network.pojo.WxPayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

object Repository {

    suspend fun login(body: RequestBody): LoginResult? {
        // withContext runs the block on the main dispatcher and returns its last expression, so
        // the caller resumes with that value in its own context.
        return withContext(Dispatchers.Main) {
            var loginResult: LoginResult? = null
            try {
                loginResult = ApiSource.callAdapterInstance.login(body).await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            loginResult
        }
    }

    suspend fun folk(body: RequestBody): BaseResult? {
        return withContext(Dispatchers.Main) {
            var baseResult: BaseResult? = null
            try {
                baseResult = ApiSource.callAdapterInstance.folk(body).await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            baseResult
        }
    }

    suspend fun bill(): BillResult? {
        return withContext(Dispatchers.Main) {
            var billResult: BillResult? = null
            try {
                billResult = ApiSource.callAdapterInstance.bill().await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            billResult
        }
    }

    suspend fun plan(): PlanResult? {
        return withContext(Dispatchers.Main) {
            var planResult: PlanResult? = null
            try {
                planResult = ApiSource.callAdapterInstance.plan().await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            planResult
        }
    }

    /**
     * planId goes straight into the wxPay call, with no range check here.
     */
    suspend fun wxPay(planId: Int): WxPayResult? {
        return withContext(Dispatchers.Main) {
            var wxPayResult: WxPayResult? = null
            try {
                wxPayResult = ApiSource.callAdapterInstance.wxPay(planId).await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            wxPayResult
        }
    }

}
