/*
 * Builds the networking objects for the Koin definitions: a Chucker interceptor, a GsonBuilder
 * with the announcement type adapter, a logging interceptor, a NetworkCacheInterceptor, an
 * OkHttpClient that chains those three interceptors, and Retrofit. Each public provide method
 * forwards to a private builder. Each call builds a new instance, so the caller decides what is
 * shared. Build the interceptors and GsonBuilder first, then the client, then Retrofit from the
 * client and the builder.
 */
package app.di11

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import deserializers.AnnouncementDeserializer
import app.network.cache.NetworkCacheInterceptor
import app.network.cache.NetworkLogger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.prefs.UserKeyValueStore
import app.util2.LocationChecker

internal object NetworkModule {

    fun provideImageLoader(context: Context): ChuckerInterceptor =
        buildImageLoader(context)

    fun provideHttpClient(): GsonBuilder =
        createHttpClient()

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        networkCacheInterceptor: NetworkCacheInterceptor,
        imageLoader: ChuckerInterceptor,
        ttl: Long
    ): OkHttpClient =
        buildOkHttpClient(
            loggingInterceptor,
            networkCacheInterceptor,
            imageLoader,
            ttl
        )


    fun provideAppInfo(
        versionName: String,
        versionCode: Int,
        userKeyValueStore: UserKeyValueStore,
        locationChecker: LocationChecker,
        networkLogger: NetworkLogger
    ): NetworkCacheInterceptor =
        createAppInfo(
            versionName,
            versionCode,
            userKeyValueStore,
            locationChecker,
            networkLogger
        )

    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        createLoggingInterceptor()

    fun provideRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        jsonMapper: GsonBuilder
    ): Retrofit =
        createRetrofit(baseUrl, client, jsonMapper)


    /**
     * Chucker records the calls passing through this interceptor into a ChuckerCollector created
     * for the same context.
     */
    private fun buildImageLoader(context: Context): ChuckerInterceptor =
        ChuckerInterceptor
            .Builder(context)
            .collector(ChuckerCollector(context))
            .build()

    private fun createHttpClient(): GsonBuilder =
        GsonBuilder().apply {
            // A new AnnouncementDeserializer is registered for whatever class its getModelClass
            // reports, so Gson uses it whenever that type is parsed.
            registerTypeAdapter(AnnouncementDeserializer().getModelClass(), AnnouncementDeserializer())
        }

    /**
     * One ttl value, in seconds, sets the connect, read and write timeouts alike, so 60 gives each
     * phase up to a minute. OkHttp runs application interceptors in the order they are added.
     * Logging therefore sees each request first, and Chucker sees it after NetworkCacheInterceptor
     * has handled it. Changing the order changes what each interceptor observes.
     */
    private fun buildOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        networkCacheInterceptor: NetworkCacheInterceptor,
        imageLoader: ChuckerInterceptor,
        ttl: Long
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(ttl, TimeUnit.SECONDS)
            .readTimeout(ttl, TimeUnit.SECONDS)
            .writeTimeout(ttl, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(networkCacheInterceptor)
            .addInterceptor(imageLoader)
            .build()

    private fun createAppInfo(
        versionName: String,
        versionCode: Int,
        userKeyValueStore: UserKeyValueStore,
        locationChecker: LocationChecker,
        networkLogger: NetworkLogger
    ): NetworkCacheInterceptor =
        NetworkCacheInterceptor(
            versionName,
            versionCode,
            userKeyValueStore,
            locationChecker,
            networkLogger
        )

    private fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor()
            .apply {
                // At NONE the interceptor passes requests through without logging anything. Raise
                // the level here to see traffic.
                level = HttpLoggingInterceptor.Level.NONE
            }

    private fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        jsonMapper: GsonBuilder
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .apply {
                // create() turns the builder into a Gson at this point, so adapters registered on
                // the builder after this call do not reach this Retrofit.
                addConverterFactory(GsonConverterFactory.create(jsonMapper.create()))
            }
            .build()
}
