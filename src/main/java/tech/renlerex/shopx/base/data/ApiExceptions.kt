package tech.renlerex.shopx.base.data

import java.io.IOException

/**
 * A response that was not successful; [code] is its HTTP status.
 */
open class ApiException(val code: Int, message: String? = null) : Exception(message)

/** 401: the session is no longer valid. */
class UnauthorizedApiException : ApiException(401, "Unauthorized")

/** 500: the server failed. */
class InternalServerErrorException : ApiException(500, "Internal server error")

/** An unsuccessful response whose body carried a message meant for the user. */
class ServerMessageApiException(val serverMessage: String?, code: Int) : ApiException(code, serverMessage)

/** A successful response with no body (204). */
class NoContentException : Exception("No content")

/** A successful response with a code other than 200, 201 or 204. */
class CustomSuccessException(val code: Int) : Exception("Unexpected success code: $code")

/** The request could not be sent because the device is offline. */
class NoInternetException : IOException("No internet connection")
