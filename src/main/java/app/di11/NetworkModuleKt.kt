/*
 * Registers the network graph in Koin: three base URLs, the version values, the interceptors and
 * GsonBuilder, one OkHttpClient, three Retrofit instances that share it, and factories that turn
 * those Retrofits into API interfaces. Each API factory passes a timeout in seconds to its
 * Retrofit. The Retrofit passes that timeout on to the OkHttpClient, which applies it to
 * connecting, reading and writing.
 */
package app.di11

import app.api.ApiBuilder
import app.customer.api.ConfigApi
import app.customer.api.CustomerApi
import app.customer.api.EntryPointApi
import app.customer.api.MissionApi
import app.customer.api.OrderingApi
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import app.config.constants.DEFAULT_VALUE
import app.network.cache.NetworkCacheInterceptor
import app.util2.LocationChecker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule: Module = module {
    single(named("BASE_URL")) {
        // When ApiBuilder.baseUrlOverride is non-null, it replaces this URL and the other two base
        // URLs, so all three Retrofits then target the same address.
        ApiBuilder.baseUrlOverride ?: "https://api-core.example/"
    }
    single(named("BASE_URL_ORDERING")) {
        ApiBuilder.baseUrlOverride ?: "https://api-order.example"
    }
    single(named("BASE_URL_DYNAMIC")) {
        ApiBuilder.baseUrlOverride ?: "https://api-order.example"
    }
    // The app's version, sent with every request: the same version the app's own API clients send.
    single(named("VERSION_NAME")) { "10.11.3" }
    single(named("VERSION_CODE")) { 239 }
    single { LocationChecker() }
    single<HttpLoggingInterceptor> {
        NetworkModule.provideLoggingInterceptor()
    }
    single<NetworkCacheInterceptor> {
        // UserKeyValueStore and NetworkLogger are not defined in this module. They must be
        // registered elsewhere in the Koin graph, or resolving this interceptor fails.
        NetworkModule.provideAppInfo(
            versionName = get(named("VERSION_NAME")),
            versionCode = get(named("VERSION_CODE")),
            userKeyValueStore = get(),
            locationChecker = get(),
            networkLogger = get()
        )
    }
    single<GsonBuilder> {
        NetworkModule.provideHttpClient()
    }
    single<ChuckerInterceptor> {
        // androidContext() works only when Koin was started with an Android context.
        NetworkModule.provideImageLoader(
            context = androidContext()
        )
    }
    // The timeout in seconds arrives as the first definition parameter.
    single<OkHttpClient> { (ttl: Long) ->
        NetworkModule.provideOkHttpClient(
            loggingInterceptor = get(),
            networkCacheInterceptor = get(),
            imageLoader = get(),
            ttl = ttl
        )
    }
    // A single is built once, so only the timeout from the first resolution takes effect. Later
    // requests with another value receive the instance already built. Whichever of CustomerApi or
    // ConfigApi is resolved first therefore fixes the timeout for this Retrofit. Likewise, the
    // first Retrofit built fixes the timeout of the shared OkHttpClient for all three.
    single<Retrofit>(named("RETROFIT")) { (secondsTimeout: Long) ->
        NetworkModule.provideRetrofit(
            baseUrl = get(named("BASE_URL")),
            client = get { parametersOf(secondsTimeout) },
            jsonMapper = get()
        )
    }
    single<Retrofit>(named("RETROFIT_ORDERING")) { (secondsTimeout: Long) ->
        NetworkModule.provideRetrofit(
            baseUrl = get(named("BASE_URL_ORDERING")),
            client = get { parametersOf(secondsTimeout) },
            jsonMapper = get()
        )
    }
    single<Retrofit>(named("RETROFIT_DYNAMIC")) { (secondsTimeout: Long) ->
        NetworkModule.provideRetrofit(
            baseUrl = get(named("BASE_URL_DYNAMIC")),
            client = get { parametersOf(secondsTimeout) },
            jsonMapper = get()
        )
    }
    // A factory creates a new API proxy on every injection, while the Retrofit behind it stays the
    // shared single.
    factory {
        get<Retrofit>(named("RETROFIT")) {
            parametersOf(60L)
        }.create(CustomerApi::class.java)
    }
    factory {
        get<Retrofit>(named("RETROFIT_ORDERING")) {
            parametersOf(60L)
        }.create(OrderingApi::class.java)
    }
    factory {
        get<Retrofit>(named("RETROFIT")) {
            parametersOf(DEFAULT_VALUE)
        }.create(ConfigApi::class.java)
    }
    factory {
        get<Retrofit>(named("RETROFIT_ORDERING")) {
            parametersOf(60L)
        }.create(MissionApi::class.java)
    }
    factory {
        get<Retrofit>(named("RETROFIT_DYNAMIC")) {
            parametersOf(60L)
        }.create(EntryPointApi::class.java)
    }
}
