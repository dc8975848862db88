/*
 * Adds a suspending await to a Retrofit Call. It enqueues the call and resumes with the body on a
 * successful response. It throws the network error, or a Throwable built from the response text on
 * other status codes.
 */
@file:JvmName("ApiSourceKt")

package com.software.network

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Call<T>.await(): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            it?.printStackTrace()
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // A successful response with no body makes !! throw inside the callback.
                    continuation.resume(response.body()!!)
                } else {
                    continuation.resumeWithException(Throwable(response.toString()))
                }
            }
        })
    }
}
