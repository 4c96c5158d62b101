/*
 * Helpers for the payment screens: pixel conversion, handing a result back to the SDK client, an
 * exit dialog, amount formatting, device and network facts, and string cleanup. Results travel as
 * a local broadcast with action responseEvent, sent before the activity finishes. The unique id
 * and the environment share one SharedPreferences file named PREF_UNIQUE_ID under different keys.
 * The id is also cached in cachedUniqueId, which only getUniqueId reads or writes, under the
 * object's lock.
 */
package app.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.view.Window
import android.view.WindowManager
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import tech.renlerex.shopx.R
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.UUID
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Util class contains helpful methods.
 *
 */
object AppUtils {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float {
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 10 * 3 = 30
        // px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    /**
     * send result to the sdk client.
     */
    fun sendResult(activity: Activity, response: SdkResponse) {
        val intent = Intent("responseEvent")
        intent.putExtra("sdkResp", response)
        // The response rides in the sdkResp extra, and the broadcast is sent before finish is
        // called.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        activity.finish()
    }

    fun showExitDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.create().requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setTitle(null)
        builder.setMessage(activity.resources.getString(R.string.exit_dialog_message))
        builder.setPositiveButton(activity.resources.getString(R.string.exit_dialog_confirm)) { dialog, _ ->
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("responseEvent"))
            dialog.dismiss()
            activity.finish()
        }
        builder.setNegativeButton(activity.resources.getString(R.string.exit_dialog_cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Transform amount to readable format
     */
    fun formatAmount(merchantRequestMap: Map<String, Any?>?, decimalPoints: Int): String? {
        var strAmount: String? = getStringValue(merchantRequestMap, "amount")
        val strCurrency: String? = getStringValue(merchantRequestMap, "currency")
        val bigAmount: BigInteger?
        bigAmount = BigInteger(strAmount)
        strAmount = BigDecimal(bigAmount, decimalPoints).toString()
        strAmount += " " + strCurrency?.uppercase(Locale.getDefault())
        return strAmount
    }

    /**
     * Generate unique id
     */
    @Synchronized
    fun getUniqueId(context: Context): String? {
        // The @Synchronized lock keeps two first calls from generating and storing different ids,
        // and commit writes synchronously before the id is returned.
        if (null == cachedUniqueId) {
            val sharedPrefs = context.getSharedPreferences(
                "PREF_UNIQUE_ID", Context.MODE_PRIVATE)
            cachedUniqueId = sharedPrefs.getString("PREF_UNIQUE_ID", null)
            if (null == cachedUniqueId) {
                cachedUniqueId = UUID.randomUUID().toString()
                val editor = sharedPrefs.edit()
                editor.putString("PREF_UNIQUE_ID", cachedUniqueId)
                editor.commit()
            }
        }
        return cachedUniqueId
    }

    fun getEnvironment(context: Context): String {
        val sharedPrefs = context.getSharedPreferences(
            "PREF_UNIQUE_ID", Context.MODE_PRIVATE)
        // Gives an empty string when setEnvironment has never stored a value.
        val environment: String = sharedPrefs.getString("ENVIRONMENT", "").toString()
        return environment
    }

    /**
     * setEnvironment
     * <p/>
     * Summary: stores the environment in the shared preferences
     * </p>
     *
     * @param context context
     * @param environment environment
     */
    fun setEnvironment(context: Context, environment: String) {
        val sharedPrefs = context.getSharedPreferences(
            "PREF_UNIQUE_ID", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString("ENVIRONMENT", environment)
        editor.commit()
    }

    /**
     * Get Device Information
     *
     * @return the device information serialized as JSON
     */
    fun buildDeviceInfo(context: Context): String {
        val screenSize = getScreenSize(context)
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["OS"] = "ANDROID"
        paramMap["MANUFACTURER"] = Build.MANUFACTURER
        paramMap["MODEL"] = Build.MODEL
        paramMap["BASE_OS"] = Build.VERSION.RELEASE
        paramMap["SDK_INT"] = Build.VERSION.SDK_INT
        paramMap["VERSION_CODES.BASE"] = Build.VERSION_CODES.BASE
        paramMap["FORT_SDK_VERSION_NUMBER"] = "2.1.1"
        paramMap["SCREEN_WIDTH"] = screenSize.x
        paramMap["SCREEN_HEIGHT"] = screenSize.y
        // Gson serializes a HashMap, so the key order in the JSON is not fixed.
        return com.google.gson.Gson().toJson(paramMap)
    }

    fun getStringValue(requestMap: Map<String, Any?>?, key: String): String? {
        var value: String? = null
        // Yields null for a null map, a missing key or a null value; any other value becomes text
        // through toString.
        if (requestMap != null && requestMap.containsKey(key)) {
            val rawValue = requestMap[key]
            if (rawValue != null) {
                value = rawValue.toString()
            }
        }
        return value
    }

    fun getScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        return size
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkList = cm.allNetworks
        // Returns true at the first network whose state is CONNECTED; with no networks the result
        // is false.
        for (network in networkList) {
            val ni = cm.getNetworkInfo(network)
            if (ni!!.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    private var cachedUniqueId: String? = null


    /**
     * Trims the string and removes all whitespace and dashes.
     */
    fun String.sanitize(): String {

        // The loop first moves startIndex past leading characters at or below space, then walks
        // endIndex back over trailing ones, as String.trim does; an empty or all-blank string ends
        // with an empty range.
        var startIndex = 0
        var endIndex = this.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = this[index] <= ' '

            if (!startFound) {
                if (!match) startFound = true else startIndex += 1
            } else {
                if (!match) break else endIndex -= 1
            }
        }

        // After trimming, every whitespace run and every dash is removed, so " 4111-1111 1111 "
        // becomes "411111111111".
        return this.subSequence(startIndex, endIndex + 1).toString().replace("\\s+|-".toRegex(), "")
    }



}
