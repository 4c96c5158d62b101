/*
 * Three-state operation result whose success case carries a plain string.
 */
package com.lannotix.fortpaymentsdk.domain.model

sealed class StringResult {
    object Loading : StringResult()
    data class Success(val response: String) : StringResult()
    data class Failure(val throwable: Throwable) : StringResult()
}
