/*
 * Declares the backend endpoints for WeChat login, bills, plans, folk and WeChat payment as paths
 * relative to ApiSource's base URL. Each returns a Deferred through the
 * CoroutineCallAdapterFactory that ApiSource installs, and callers await that Deferred.
 */
package com.software.network

import com.software.network.pojo.BaseResult
import com.software.network.pojo.BillResult
import com.software.network.pojo.LoginResult
import com.software.network.pojo.PlanResult
import com.software.network.pojo.WxPayResult

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CallAdapterApiService {

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("api/v1/oauth/wechat/login_with_info")
    fun login(@Body body: RequestBody): Deferred<LoginResult>

    @GET("api/v1/bill")
    fun bill(): Deferred<BillResult>

    @GET("api/v1/plan")
    fun plan(): Deferred<PlanResult>

    @POST("api/v1/folk")
    fun folk(@Body body: RequestBody): Deferred<BaseResult>

    /**
     * The id is placed into the path, e.g. 5 gives api/v1/servicePlan/5/action/payWithWechat.
     */
    @POST("api/v1/servicePlan/{servicePlanId}/action/payWithWechat")
    fun wxPay(@Path("servicePlanId") id: Int): Deferred<WxPayResult>


}
