/*
 * Gives the structured remote config values a Kotlin shape: Gson fills each field from the JSON
 * key named in its SerializedName. The accessor methods turn absent values into fixed fallbacks,
 * so most readers get a non-null answer. UserMissionConfig has no accessors and hands its nullable
 * fields straight to callers.
 */
package app.config

import app.remoteconfig2.PromoType
import app.remoteconfig2.Variant
import com.google.gson.annotations.SerializedName

/*
 * The JSON values of the structured remote config keys. Each is parsed with Gson; a missing or
 * malformed value gives the defaults below.
 */

data class ReferralConfig(
    @SerializedName("is_enabled") val enabled: Boolean = false,
    @SerializedName("variant") val variantValue: Variant? = null
) {
    fun isEnabled(): Boolean = enabled
    /**
     * A JSON value with no "variant" falls back to Variant.V5x0, so callers never have to handle a
     * null variant.
     */
    fun variant(): Variant = variantValue ?: Variant.V5x0
}

data class ReminderConfig(
    @SerializedName("variant") val variantValue: Variant? = null
) {
    /**
     * Same fallback as ReferralConfig: a missing variant reads as Variant.V5x0.
     */
    fun variant(): Variant = variantValue ?: Variant.V5x0
}

data class SignupConfig(
    @SerializedName("variance") val varianceValue: String? = null
) {
    /**
     * orEmpty turns a missing or null "variance" into an empty string rather than null.
     */
    fun variance(): String = varianceValue.orEmpty()
}

data class PromoConfig(
    @SerializedName("promo_type") val promoType: PromoType = PromoType.GIFT
) {
    fun promoType(): PromoType = promoType
}

data class StoreCardFeature(
    @SerializedName("is_enabled") val enabled: Boolean = false
) {
    fun isEnabled(): Boolean = enabled
}

data class LoyaltyConfig(
    @SerializedName("type") val typeValue: String? = null
) {
    fun getType(): String = typeValue.orEmpty()
}

data class FollowExperimentConfig(
    @SerializedName("variant_name") val variantNameValue: String? = null
) {
    fun getVariantName(): String = variantNameValue.orEmpty()
}

data class PickupFeatureFlags(
    @SerializedName("promo_enabled") val promoEnabled: Boolean = false
) {
    fun isPromoEnabled(): Boolean = promoEnabled
}

/** A raw config string, handed on without parsing. */
data class RawConfig(private val value: String) {
    fun getValue(): String = value
}

/**
 * Unlike the other configs, nothing here substitutes defaults for the names, duration or people
 * count, so callers must check them for null.
 */
data class UserMissionConfig(
    @SerializedName("is_enabled") val isEnabled: Boolean = false,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_ar") val nameAr: String? = null,
    @SerializedName("duration_in_days") val durationInDays: Int? = null,
    @SerializedName("num_of_people") val numOfPeople: Int? = null
)

data class RewardConfig(
    @SerializedName("reward_text") val rewardTextValue: String? = null
) {
    /**
     * A missing "reward_text" reads as an empty string.
     */
    fun rewardText(): String = rewardTextValue.orEmpty()
}
