/*
 * Handles missions, experiment tagging, reminder status and surveys through two APIs: MissionApi
 * for missions and tagging, CustomerApi for the rest. Every call goes through safeApiResult from
 * BaseRemoteDataSource. Only getUserMission catches exceptions, turning a no-content answer into a
 * createUserMission call with the same request.
 */
package experiments

import app.customer.api.CustomerApi
import app.customer.api.MissionApi
import app.data.BaseRemoteDataSource
import app.dto.JalrotiaReminderResponse
import app.request.ExperimentTaggingRequest
import app.request.SurveyResponse
import tech.renlerex.shopx.base.data.CustomSuccessException
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest

class ExperimentsRemoteDataSourceRetrofitImpl(
  private val experimentsApi: MissionApi,
  private val api: CustomerApi,
) : ExperimentsRemoteDataSource, BaseRemoteDataSource() {

  /**
   * The result is the existing mission, a newly created one when the fetch has no content, or
   * null. The request is only used for creation.
   */
  override suspend fun getUserMission(userMissionRequest: UserMissionRequest): UserMission? {
    return try {
      safeApiResult { experimentsApi.getMission() }
    } catch (exception: NoContentException) {
      return createUserMission(userMissionRequest)
    } catch (exception: CustomSuccessException) {
      // A 210 success code yields no mission
      when (exception.code) {
        210 -> null
        else -> throw exception
      }
    }
  }

  /**
   * Any exception thrown here also leaves getUserMission, because that call happens inside a catch
   * block.
   */
  suspend fun createUserMission(userMissionRequest: UserMissionRequest): UserMission {
    return safeApiResult { experimentsApi.createMission(userMissionRequest) }
  }

  override suspend fun getJalrotiaFriendReminderStatus(): JalrotiaReminderResponse {
    return safeApiResult {
      api.getFriendReminder()
    }
  }

  override suspend fun tagUserWithExperiment(experimentName: String): Any {
    return safeApiResult {
      experimentsApi.logExperimentsInsights(ExperimentTaggingRequest(experimentName = experimentName))
    }
  }

  /**
   * The return type is inferred from safeApiResult and the postSurveyResponses call.
   */
  override suspend fun senSurveyResponses(surveyResponse: SurveyResponse) =
    safeApiResult {
      api.postSurveyResponses(surveyResponse)
    }

  override suspend fun getSurveyQuestions(): List<SurveyQuestion> {
    return safeApiResult {
      api.getCustomerSurvey()
    }
  }
}
