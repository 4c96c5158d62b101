/*
 * Versions that Gson reads and writes as the strings annotated on each constant.
 */
package app.remoteconfig2

import com.google.gson.annotations.SerializedName

enum class Variant {
    @SerializedName("v5.0")
    V5x0,

    @SerializedName("v5.1")
    V5x1,

    @SerializedName("v5.2")
    V5x2,

    @SerializedName("v6.0")
    V6,

    @SerializedName("v7.0")
    V7,
}
