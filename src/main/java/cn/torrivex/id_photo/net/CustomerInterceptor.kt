/*
 * OkHttp interceptor that hands each request down the chain and returns its response untouched.
 */
package cn.torrivex.id_photo.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request on unchanged.
 */
class CustomerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
