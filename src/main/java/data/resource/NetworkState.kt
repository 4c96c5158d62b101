/*
 * Describes a network load as a Status plus an optional ResultBase error. The private constructor
 * lets the loading and success factories always carry a null error, while the public one accepts
 * any pair.
 */
package data.resource

import app.result.ResultBase

class NetworkState {
    val status: Status
    val error: ResultBase?

    constructor(dataStatus: Status, resourceError: ResultBase?) {
        status = dataStatus
        error = resourceError
    }

    private constructor(dataStatus: Status) {
        status = dataStatus
        error = null
    }

    companion object {
        fun error(resourceError: ResultBase?): NetworkState {
            return NetworkState(Status.ERROR, resourceError)
        }

        fun loading(): NetworkState {
            return NetworkState(Status.LOADING)
        }

        fun success(): NetworkState {
            return NetworkState(Status.SUCCESS)
        }
    }
}
