package app.result

import zl.e0_2

/** Represents unsuccessful response from remote server.
 * @property[responseCode] HTTP status code
 */
class HttpErrorResult(
    val responseCode: Int,
    val errorBody: e0_2?
) : ResultBase()
