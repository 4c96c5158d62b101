/*
 * Runs a Retrofit call and maps the HTTP outcome to either the response body or a specific
 * exception. For a failed status, the error body is read as text and parsed with Gson into a
 * BlockedMessage. 401 and 500 get dedicated exceptions. Any other failed code uses the parsed
 * message if there is one, and otherwise a generic ApiException. Among successful codes, 200 and
 * 201 return the body and any other code raises CustomSuccessException.
 */
package app.data

import retrofit2.Response as ApiResponse

import okhttp3.ResponseBody as ApiError

import com.google.gson.Gson

import tech.renlerex.shopx.base.data.ApiException
import tech.renlerex.shopx.base.data.CustomSuccessException
import tech.renlerex.shopx.base.data.InternalServerErrorException
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.base.data.ServerMessageApiException
import tech.renlerex.shopx.base.data.UnauthorizedApiException

/**
 * Base class for remote data sources: turns API responses into results or typed exceptions.
 */
open class BaseRemoteDataSource {

  @Throws(
    ApiException::class,
    UnauthorizedApiException::class,
    InternalServerErrorException::class,
    ServerMessageApiException::class,
    NoContentException::class,
    CustomSuccessException::class
  )
  private suspend fun <T> safeApiResultImpl(call: suspend () -> ApiResponse<T>): T {
    var errorMessage: BlockedMessage? = null
    val response: ApiResponse<T> = call()
    if (response.isSuccessful().not()) {

      val responseStatusCode = response.code()
      val responseErrorBody = response.errorBody()
      // The error body is read and parsed before the code is checked, so this happens for 401 and
      // 500 as well.
      errorMessage = parseErrorBody(responseErrorBody)
      when (responseStatusCode) {
        401 -> throw UnauthorizedApiException()
        500 -> throw InternalServerErrorException()
        else -> throw errorMessage?.message?.let {
          ServerMessageApiException(it, responseStatusCode)
        } ?: ApiException(responseStatusCode, "API response is not successful (code: $responseStatusCode)")
      }
    }

    return when (response.code()) {
      // 204 carries no body and is reported as NoContentException
      200, 201 -> {
        response.body()!!
      }
      204 -> {
        throw NoContentException()
      }
      else -> {
        // Example: a 202 passes isSuccessful but lands here as CustomSuccessException(202).
        throw CustomSuccessException(response.code())
      }
    }
  }

  private fun readErrorBody(responseBody: ApiError?): String {
    return try {
      // A null body fails on the non-null assertion and is caught, so the result is an empty
      // string.
      responseBody!!.string()
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      ""
    }
  }

  private fun parseErrorBody(errorBody: ApiError?): BlockedMessage? {
    val errorBodyJson = readErrorBody(errorBody)
    return try {
      // Malformed JSON is caught and yields null, which sends the caller to the generic
      // ApiException branch.
      Gson().fromJson(errorBodyJson, BlockedMessage::class.java)
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Utility function to execute network call and get the result.
   *
   * Network calls from the [BaseRemoteDataSource] class can use
   * this method to execute the calls.
   */
  @Throws(
    ApiException::class,
    UnauthorizedApiException::class,
    InternalServerErrorException::class,
    ServerMessageApiException::class
  )
  /**
   * Everything is delegated to safeApiResultImpl, so NoContentException and CustomSuccessException
   * can also escape from here.
   */
  protected suspend fun <T> safeApiResult(call: suspend () -> ApiResponse<T>): T =
    safeApiResultImpl(call)

}
