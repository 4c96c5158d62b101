/*
 * Gson model of a remote config: an "is_enabled" switch and a Variant.
 */
package app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class WhatsNextRemoteConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("variant")
    val variant: Variant,
)
