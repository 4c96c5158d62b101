/*
 * Immutable pair of an SDK token and a response token.
 */
package com.lannotix.fortpaymentsdk.domain.model

data class ThreeDsRequest(
    val sdkToken: String,
    val responseToken: String
)
