package auth.flow

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName value "authentication_flow" differs from the property name variance.
 */
class AuthFlow(@SerializedName("authentication_flow") val variance: String)
