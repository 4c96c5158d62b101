/*
 * Models the three states of an operation that yields an SdkResponse.
 */
package com.lannotix.fortpaymentsdk.domain.model

sealed class Result {
    object Loading : Result()
    data class Success(val response: SdkResponse) : Result()
    data class Failure(val throwable: Throwable) : Result()
}
