/*
 * Wraps the stores array of a JSON response as a list of StoreSearchDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class StoreList
{
    @SerializedName("stores")
    val stores:List<StoreSearchDto> = emptyList();
}
