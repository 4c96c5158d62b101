package data.resource

import app.result.ResultBase

class Resource2 {
    val status: Status2
    val error: ResultBase?

    constructor(dataStatus: Status2, resourceError: ResultBase?) {
        status = dataStatus
        error = resourceError
    }

    /**
     * Used by loading() and success(), so those states always have a null error.
     */
    private constructor(dataStatus: Status2) {
        status = dataStatus
        error = null
    }

    companion object {
        /**
         * The error passed in may itself be null, so ERROR does not guarantee a cause.
         */
        fun error(resourceError: ResultBase?): Resource2 {
            return Resource2(Status2.ERROR, resourceError)
        }

        fun loading(): Resource2 {
            return Resource2(Status2.LOADING)
        }

        fun success(): Resource2 {
            return Resource2(Status2.SUCCESS)
        }
    }
}
