/*
 * Holds process-wide language settings, both defaulting to English, exposed as static fields.
 */
package com.lannotix.fortpaymentsdk.domain.model

object FortSdkCache {
    @JvmStatic
    var REQUEST_LANGUAGE: String = "en"
    @JvmStatic
    var DEFAULT_SYSTEM_LANGUAGE: String = "en"
}
