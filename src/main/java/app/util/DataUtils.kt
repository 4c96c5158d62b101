/*
 * Helpers that read server error bodies into objects, field names or flags, compute points from a
 * store's rates, expand stores into store/tag rows and sort tags by localized name. Each
 * error-body reader catches failures and returns null, an empty string or false instead of
 * throwing. Reading a ResponseBody's string consumes it, so one body can feed only one reader.
 */
package app.util

import android.util.Log
import app.util2.CommonUtils
import com.google.gson.GsonBuilder
import org.json.JSONObject as JsonObject
import okhttp3.ResponseBody
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.database.models.StoreWithTags
import tech.renlerex.shopx.data.models.StoreTag

fun <T> parseErrorBody(kClass: Class<T>, error: ResponseBody?): T?{
    return error?.let { fromJson(kClass, it.string()) }
}

fun getErrorBodyString(responseBody: ResponseBody?): String {
    return try {
        responseBody!!.string()
    } catch (e: Exception){
        e.printStackTrace()
        ""
    }
}

fun <T> fromJson(kClass: Class<T>, s: String): T?{
    return try {
        GsonBuilder().create().fromJson(s, kClass)
    } catch (e: Exception) {
        null
    }
}

/**
 * Gives the conflict_field string, or empty when the body is null, not JSON or lacks that key.
 */
fun getConflictField(errorBody: ResponseBody?): String {
    return try {
        JsonObject(errorBody!!.string()).getString("conflict_field")
    } catch (e: Exception){
        e.printStackTrace()
        ""
    }
}

/**
 * Null or unparsable rates count as 0.0; e.g. total 50.0, rate "2", ratio "0.5" gives
 * 50*(2*0.5)=50.
 */
fun calculateFollowerPoints(store: Store, totalPrice: Double): Int {
    return (totalPrice * ((store.pointsExchangeRate?.toDoubleOrNull() ?: 0.0) * (store.followerConvertingRatio?.toDoubleOrNull()
            ?: 0.0))).toInt()
}

fun calculateConvertedPoints(store: Store, totalPrice: Double): Int {
    return if (store.pointsExchangeRate.isNullOrBlank() || store.convertingRatio.isNullOrBlank()) 0
    else (totalPrice * ((store.pointsExchangeRate?.toDouble() ?: 0.0) * (store.convertingRatio?.toDouble() ?: 0.0))).toInt()
}

/**
 * Emits one row per store and tag id: tags [3,7] give two rows; a null array or null tag list
 * gives none.
 */
fun flattenStoreTags(stores: Array<Store>?): List<StoreWithTags> {
    val storeTags = mutableListOf<StoreWithTags>()
    stores?.forEach {
        val tags = it.storeTagsId ?: emptyArray()
        for (tagId in tags) {
            storeTags.add(StoreWithTags(it.id, tagId))
        }
    }
    return storeTags
}

/**
 * Only the key's presence is checked; its value is ignored.
 */
fun getEmailErrorField(errorBody: ResponseBody?): String {
    val field = "email"
    return try {
        if (JsonObject(errorBody!!.string()).has(field))
            field
        else ""
    } catch (e: Exception){
        e.printStackTrace()
        ""
    }
}

fun isErrorFieldValue(errorString: String?, key: String?, value: String): Boolean {
    return try {
        with(JsonObject(errorString)){
            has(key) && getString(key) == value
        }
    }catch (e: Exception){
        Log.d("DataUtils", e.message!!)
        false
    }
}
/**
 * Uses Arabic names when isArabic() is true, else English; a pair with a null name compares as
 * equal.
 */
private fun compareStoreTags(tag1: StoreTag, tag2: StoreTag): Int {
    return if (CommonUtils.isArabic()) {
        if(tag1.nameAr != null && tag2.nameAr != null) {
            tag1.nameAr!!.compareTo(tag2.nameAr!!)
        } else 0
    } else {
        if(tag1.nameEn != null && tag2.nameEn != null){
            tag1.nameEn!!.compareTo(tag2.nameEn!!)
        } else 0
    }
}
/**
 * Sorts in place; a null list is left untouched.
 */
fun MutableList<StoreTag>?.sortStoreTags() {
    this?.sortWith(Comparator(::compareStoreTags))
}
