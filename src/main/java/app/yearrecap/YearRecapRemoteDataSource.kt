/*
 * Contract for loading the year recap as a YearRecapResponse in one suspending call.
 */
package app.yearrecap

import recap.YearRecapResponse

interface YearRecapRemoteDataSource {

    suspend fun getYearRecap(): YearRecapResponse
}
