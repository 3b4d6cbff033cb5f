/*
 * Base for DataRepository: it owns the lazily built Retrofit service and two helpers that deliver
 * every outcome of a request through one ApiResponse callback. tryCatch turns a thrown error into
 * a failed status with code -1. send turns the server envelope into a result, so callers only ever
 * get results through the callback.
 */
package com.elrodex.unisearch.base

import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.ApiService
import com.elrodex.unisearch.request.ResponseStatus
import com.elrodex.unisearch.request.UrlConstant
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one Retrofit service. Every call carries the logged-in user's token in the "token"
 * header.
 */
open class BaseDataRepository {

    val apiService: ApiService by lazy {
        // The user is decoded on every request, so a login or logout takes effect on the next call
        // without rebuilding the client; with no user, the header is left out.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val user = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)
            val request = chain.request().newBuilder()
            if (user != null) request.header("token", user.token)
            chain.proceed(request.build())
        }.build()
        Retrofit.Builder().baseUrl(UrlConstant.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }

    /**
     * Runs one request; a failure to reach or read the server is reported through result.
     */
    suspend fun <T> tryCatch(
        result: ApiResponse.ResultCallback<T>,
        block: suspend (ApiResponse.ResultCallback<T>) -> Unit
    ) {
        try {
            block(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            result.onResult(ApiResponse(null, ResponseStatus(false, "网络异常,请稍后再试", -1)))
        }
    }

    /**
     * Hands the server's envelope on as an ApiResponse.
     */
    fun <T> send(response: BaseBean<T>?, callback: ApiResponse.ResultCallback<T>) {
        if (response == null) {
            callback.onResult(ApiResponse(null, ResponseStatus(false, "服务器无响应", -1)))
            return
        }
        callback.onResult(ApiResponse(response.data, ResponseStatus(response.code == 200, response.msg, response.code)))
    }
}
