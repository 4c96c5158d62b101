package app.result

import okhttp3.ResponseBody

/** Represents unsuccessful response from remote server.
 * @property[responseCode] HTTP status code
 */
class HttpErrorResult(
    val responseCode: Int,
    val errorBody: ResponseBody?
) : ResultBase()
