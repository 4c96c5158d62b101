/*
 * Serves experiment, survey, mission and reminder data by wrapping remote data source calls in the
 * resourceFlow helper from BaseRepository. Only the user mission path uses local storage. A stored
 * mission is emitted directly. Otherwise the remote result is enriched and, when its status marks
 * it claimed or ended, saved so later calls skip the network. The rewards call turns a
 * NoContentException into a no-reminder state.
 */
package experiments

import app.data.BaseRepository
import app.data.Resource
import app.request.SurveyResponse
import app.util2.EventFlow
import app.util2.LocationChecker
import experiments2.ExperimentVariant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import mission.enrich.MissionEnricher
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest
import tech.renlerex.shopx.data.models.JalrotiaReminderState

class ExperimentsRepoImpl(
    private val experimentsRemoteDataSource: ExperimentsRemoteDataSource,
    private val experimentsLocalDataSource: UserMissionStore,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),
    ExperimentsRepository {
    override suspend fun observeUserMission(userMissionRequest: UserMissionRequest): Flow<Resource<UserMission>> {
        // When a mission is already stored, the remote source is never called and
        // userMissionRequest is ignored.
        val userMission = experimentsLocalDataSource.getUserMission()
        return if (userMission == null) {
            resourceFlow { experimentsRemoteDataSource.getUserMission(userMissionRequest) }
                .map { result ->
                    if (result is Resource.Success && result.data != null) {
                        // The same data object is wrapped again below, so enrichment counts only
                        // through changes made to that instance.
                        MissionEnricher.enrich(result.data!!)
                        Resource.Success(result.data!!)
                    } else result as Resource<UserMission>
                }
                .onEach { result ->
                    // Only claimed or ended missions are kept locally
                    if (result is Resource.Success && result.data?.let {
                            // This is a substring test, so a status such as "NOT_CLAIMED" also
                            // matches. A null status becomes empty and is never saved.
                            it.status.orEmpty().contains(
                                "CLAIMED"
                            ) || it.status.orEmpty().contains("ENDED")
                        } == true) {
                        experimentsLocalDataSource.saveUserMission(result.data!!)
                    }
                }
        } else
            flow { emit(Resource.Success(userMission)) }
    }

    override fun tagExperiments(experimentsTagging: ExperimentVariant): Flow<Resource<Any>> {
        // Only the variant's label reaches the remote source.
        return resourceFlow { experimentsRemoteDataSource.tagUserWithExperiment(experimentsTagging.label) }
    }
    override fun sendSurveyAnswers(surveyAnswers: SurveyResponse): Flow<Resource<Any>> {
        return resourceFlow { experimentsRemoteDataSource.senSurveyResponses(surveyAnswers) }
    }
    override fun observeSurveyQuestions(): Flow<Resource<List<SurveyQuestion>>> {
        return resourceFlow { experimentsRemoteDataSource.getSurveyQuestions() }
    }
    override fun observeRewards(): Flow<Resource<JalrotiaReminderState>> {
        return resourceFlow {
            try {
                // The cast to the parent type lets both branches produce one result type for
                // resourceFlow.
                JalrotiaReminderState.HasJalrotiaFriendReminder(
                    experimentsRemoteDataSource.getJalrotiaFriendReminderStatus()
                ) as JalrotiaReminderState
            } catch (throwable: NoContentException) {
                // An empty response maps to the no-reminder state
                JalrotiaReminderState.JalrotiaReminderNone
            }
        }
    }
}
