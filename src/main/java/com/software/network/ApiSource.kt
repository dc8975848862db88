/*
 * Builds a single Retrofit CallAdapterApiService in a companion object on an OkHttp client that
 * logs each call at BASIC level and adds a bearer token. Companion properties initialise in the
 * order they are declared, on first access, so the interceptors and builder are ready before
 * callAdapterInstance is built.
 */
package com.software.network

import android.text.TextUtils

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import kotlin.jvm.JvmField

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

//此种写法（非懒汉式），如果在别的地方调用到这个类，那么他就会将【instance】初始化出来；
class ApiSource {

    companion object {

        val httpLoggingInterceptor = LoggingInterceptor
            .Builder()
            .setLevel(Level.BASIC)
            .build()

        /**
         * The token interceptor reads this on every request, so setting it after the client exists
         * still affects later calls.
         */
        var sTOKEN: String = ""

        var mTokenInterceptor: Interceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                // An empty token sends the request unchanged. The token "abc" gives the header
                // "Bearer abc", which replaces any existing Authorization value.
                if (TextUtils.isEmpty(sTOKEN)) {
                    return chain.proceed(originalRequest)
                }
                val authorised = originalRequest.newBuilder()
                    .header("Authorization", "Bearer $sTOKEN")
                    .build()
                return chain.proceed(authorised)
            }
        }

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(mTokenInterceptor)

        /**
         * The system property, if set, overrides the default. Endpoint paths such as api/v1/bill
         * resolve against this base URL.
         */
        val baseUrl = System.getProperty("api.baseUrl") ?: "https://api.backend.example/scanner/"

        @JvmField
        val callAdapterInstance: CallAdapterApiService =
            Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CallAdapterApiService::class.java)
    }
}
