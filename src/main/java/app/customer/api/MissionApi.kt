/*
 * Declares the coroutine endpoints for missions, the top-ranked promotion and experiment logging.
 * Each returns a Response, so failures come back as values.
 */
package app.customer.api

import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest
import tech.renlerex.shopx.data.models.WhatsNextPromo
import app.request.ExperimentTaggingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MissionApi {
    @GET("/api/mission/get-mission")
    suspend fun getMission(): Response<UserMission>

    @GET("/api/customer/promo-code/valid-top-ranked-promotion")
    suspend fun getTopRankedPromotion(): Response<WhatsNextPromo>

    @POST("/api/customer/log-experiments-insights")
    suspend fun logExperimentsInsights(@Body taggingRequest: ExperimentTaggingRequest): Response<Any>

    /**
     * Posts the mission request and reads the created UserMission from the reply.
     */
    @POST("/api/mission/create-mission")
    suspend fun createMission(@Body userMissionRequest: UserMissionRequest): Response<UserMission>
}
