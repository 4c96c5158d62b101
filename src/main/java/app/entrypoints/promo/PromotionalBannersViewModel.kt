/*
 * Loads announcements into banner UI state and can reload them whenever the refresh handler fires.
 * Construction calls retrieveAnnouncements, which starts collecting the repository flow in
 * viewModelScope. AnnouncementsCollector turns each emitted Resource into Loading, Success with
 * the mapped UI models, or Idle. If hasAutoRefresh is true, the handler's callback calls
 * retrieveAnnouncements again, and onCleared releases the handler.
 */
package app.entrypoints.promo

import androidx.lifecycle.viewModelScope
import app.announcements.AnnouncementRepository
import app.data.Resource
import app.refresh.AutoRefreshHandler
import app.util2.EventFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Announcement

class PromotionalBannersViewModel(

    private val announcementRepo: AnnouncementRepository,
    private val mapper: AnnouncementMapper,
    private val sectionsViewModelsEventsHandler: AutoRefreshHandler,
    appGeneralEventsBus: EventFlow,
    private var hasAutoRefresh: Boolean,

) : BaseViewModel<BannersState>(
    appGeneralEventsBus = appGeneralEventsBus,
    BannersState.Loading,
) {

    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    private var position = 0

    fun setPosition(position: Int) {
        if (this.position == position) return
        this.position = position
    }

    fun getPosition(): Int = position

    override fun onCleared() {
        sectionsViewModelsEventsHandler.release()
        super.onCleared()
    }

    fun retrieveAnnouncements() {

        viewModelScope.launch {

            announcementRepo.observeAnnouncements()
                .collect(AnnouncementsCollector(this@PromotionalBannersViewModel))
        }
    }

    private class AnnouncementsCollector(
        private val viewModel: PromotionalBannersViewModel,
    ) : FlowCollector<Resource<List<Announcement>>> {

        override suspend fun emit(value: Resource<List<Announcement>>) {

            // An error leaves the state at Idle, and the error itself is not passed on to the
            // view.
            when (value) {

                is Resource.Loading -> viewModel.setState(BannersState.Loading)

                is Resource.Success -> viewModel.setState(
                    BannersState.Success(
                        viewModel.mapper.toUiModels(value.data)
                    )
                )

                is Resource.Error -> viewModel.setState(BannersState.Idle)
            }

        }

    }

    private fun scheduleAutoRefresh() {

        if (hasAutoRefresh) {

            sectionsViewModelsEventsHandler.setOnRefreshCallback {

                retrieveAnnouncements()
            }
        }
    }

    init {

        // The first load starts before the refresh callback is registered, and both run after the
        // constructor properties are assigned.
        retrieveAnnouncements()
        scheduleAutoRefresh()
    }
}
