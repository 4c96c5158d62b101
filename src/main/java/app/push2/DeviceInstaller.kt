/*
 * Registers the device's saved push registration id with the backend. install reads "regId" from
 * the private "pushShared" preferences and does nothing when it is missing. Otherwise
 * registerDevice builds a JSON body holding the token, a fixed version string and the platform,
 * and sends it through the API that ApiBuilder creates.
 */
package app.push2

import android.content.Context
import android.util.Log
import app.api.ApiBuilder
import analytics.LogBundleBuilder as RequestLogger
import app.util2.getToken
import com.google.gson.JsonObject as AnalyticsEventParams
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import okhttp3.ResponseBody

object DeviceInstaller {

    fun install(context: Context) {
        Log.d("InstallDeviceService", "install device")
        val prefs = context.getSharedPreferences("pushShared", Context.MODE_PRIVATE)
        val regId: String? = prefs.getString("regId", null)
        if (regId != null) {
            registerDevice(regId)
        }
    }

    private fun registerDevice(deviceToken: String) {
        Log.d("InstallDeviceService", " :: deviceToken ::  $deviceToken")

        // The body has three string properties: deviceToken, version and deviceType.
        val params = AnalyticsEventParams().apply {
            addProperty("deviceToken", deviceToken)
            addProperty("version", "10.11.3")
            addProperty("deviceType", "android")
        }

        // enqueue sends the request asynchronously and returns at once. Both callbacks only log,
        // so install's caller never learns the result and a failed request is not retried.
        ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders).createApi().installDevice(params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("InstallDeviceService", " onFailure ")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.d("InstallDeviceService", " onResponse ${response.code()}")
                if (response.isSuccessful()) {
                    Log.d("InstallDeviceService", " isSuccessful ")
                }
            }

        })
    }
}
