package app.valdalix

import recap.YearRecapResponse

interface ValdaLixRemoteDataSource {

    /**
     * Suspending, so callers must run it inside a coroutine.
     */
    suspend fun getValdaLix(): YearRecapResponse
}
