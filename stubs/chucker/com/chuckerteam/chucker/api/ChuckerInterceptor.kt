// Stand-in for Chucker's ChuckerInterceptor (com.github.chuckerteam.chucker), which the Maven
// registry does not serve. Chucker only records HTTP traffic for on-device inspection; this
// stand-in passes each request on unchanged and records nothing.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun collector(@Suppress("UNUSED_PARAMETER") collector: ChuckerCollector): Builder = this

        fun build(): ChuckerInterceptor = ChuckerInterceptor()
    }
}
