/*
 * Carries the static map image link that Gson reads from map_static_image_url.
 */
package app.store.details

import com.google.gson.annotations.SerializedName

class StaticMap{
    @SerializedName("map_static_image_url")
    var snapShotLink : String? = null

}
