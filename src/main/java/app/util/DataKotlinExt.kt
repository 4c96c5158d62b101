package app.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import tech.renlerex.shopx.data.models.PickupTimerConfirmationPair

/**
 *  Parse the string using Gson and return an empty object if any issue occurs
 */
fun String.parseJsonObject(): JsonObject {
    return try {
        // Valid JSON that is not an object, such as an array or a number, also throws here and
        // gives an empty object.
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception){
        JsonObject()
    }
}

/**
 * Converts the list of PickupTimerConfirmationPair to an array of their range strings.
 */
fun ArrayList<PickupTimerConfirmationPair>.getRangeStrings(): Array<String> {
    val rangeList = ArrayList<String>()
    forEach { rangeList.add(it.rangeString) }
    return rangeList.toTypedArray()
}

/**
 * Checks if a String is valid Json or not
 */
fun String.isValidJson(): Boolean{
    return try {
        // Only a thrown parse exception makes this return false.
        Gson().fromJson(this, Any::class.java)!=null
        true
    } catch(ex: Exception){
        false
    }
}

/**
 * Converts a [Any] object to its json string using [Gson] and returns an empty string
 * if any error occurs
 */
fun Any.toJsonString(): String{
    return try {
        Gson().toJson(this)
    } catch (e: Exception){
        Log.e("DataKotlinExt", "GSON parsing error", e)
        ""
    }
}

/**
 * Converts a [Any] object to Json(as a [JsonObject]) using [Gson]
 * and returns an empty [JsonObject] if any error occurs
 */
fun Any.toJsonObject(): JsonObject {
    return try {
        // An object that serializes to a non-object JSON value, such as a list or a string, also
        // gives an empty object.
        JsonParser.parseString(toJsonString()).asJsonObject
    } catch(e: Exception){
        JsonObject()
    }
}
