/*
 * Decides which mode the side button shows and turns a click into a one-shot event. At
 * construction, a remote-config flag either turns the referral promo on at once or starts one of
 * two observers, chosen by a second flag: a friends-list use case or the experiments rewards
 * stream. Each observer hides the button while loading or on error. On success it stores its data
 * in private fields before turning the reminder on: the partitioned friend lists, or a single
 * selected friend. onSideButtonClicked reads the current state flags and passes that stored data
 * on in a navigation or share event.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaReminderResponse
import app.config.FeatureSource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.jalrotiareminder.model.JalrotiaReminderUiMapper
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.JalrotiaReminderState
import app.data.Resource
import app.usecase.FriendReminderPartitioner
import app.usecase.JalrotiaUseCase
import app.util2.EventFlow
import experiments.ExperimentsRepository

/**
 * Shows either the referral promo or a jalrotia reminder, never both. A click when neither is set
 * throws.
 */
internal class SideButtonViewModel(
  private val experimentsRepo: ExperimentsRepository,
  private val getFriendToBeRemindedListUseCase: JalrotiaUseCase,
  private val filterFriendTypeUseCase: FriendReminderPartitioner,
  private val jalrotiaReminderMapper: JalrotiaReminderUiMapper,
  private val appRemoteConfig: FeatureSource,
  appGeneralEventsBus: EventFlow,
) :
  BaseViewModel<SideButtonUiState>(appGeneralEventsBus, defaultUiState = SideButtonUiState()) {

  companion object {
    /**
     * simpleName is nullable, so this tag is a String?.
     */
    private val tag = SideButtonViewModel::class.simpleName
  }

  /**
   * Set only by the rewards-stream path on HasJalrotiaFriendReminder; emitJalrotiaReminderEvent
   * sends nothing while it is null.
   */
  private var selectedFriend: JalrotiaReminderResponse? = null

  /**
   * Filled only by filterFriends on the friends-list path; both lists stay empty until a
   * successful non-null list arrives.
   */
  private var friendsOnKoinz: List<JalrotiaReminderFriendsResponse> = emptyList()
  private var friendsOutsideKoinz: List<JalrotiaReminderFriendsResponse> = emptyList()

  /**
   * Referral promo takes precedence: when it is enabled, no jalrotia data is ever fetched.
   */
  init {
    if (appRemoteConfig.isReferralPromoEnabled()) {
      updateState {
        copy(
          referralPromoEnabled = true,
          jalrotiaReminderEnabled = false
        )
      }
    } else {
      fetchFriendReminderStatus()
    }
  }

  /**
   * A null list leaves both fields as they were, yet the caller still turns the reminder on, so a
   * click can send empty lists.
   */
  private fun filterFriends(list: List<JalrotiaReminderFriendsResponse>?) {
    if (list != null){
      val (onKoinz, outsideKoinz) = filterFriendTypeUseCase.partitionByAppUser(list)
      friendsOnKoinz = onKoinz
      friendsOutsideKoinz = outsideKoinz
    }
  }
  /**
   * onSideButtonClicked reads this flag again at click time to choose which event to send.
   */
  private fun fetchFriendReminderStatus() {
    if (appRemoteConfig.isFriendsListReminderEnabled()) {
      getFriendListReminderStatus()
    } else {
      getFriendReminderStatus()
    }
  }

  private fun emitFriendsListEvent() {
    sendSingleEvent(
      NavigateToJalrotiaReminderFriendsListScreen(
        friendsOnKoinzList = friendsOnKoinz,
        friendsOutsideKoinzList = friendsOutsideKoinz
      )
    )
  }

  private fun emitJalrotiaReminderEvent() {
    selectedFriend?.let {
      val uiModel = jalrotiaReminderMapper.toUiModel(it)
      sendSingleEvent(JalrotiaReminderSocialShareEvent(uiModel))
    }
  }

  /**
   * Branches are checked in order, so the referral promo wins if both flags are true.
   */
  fun onSideButtonClicked() {
    when {
      currentState.referralPromoEnabled -> {
        sendSingleEvent(ReferralPromoEvent)
      }

      currentState.jalrotiaReminderEnabled -> {
        if (appRemoteConfig.isFriendsListReminderEnabled()) {
          emitFriendsListEvent()
        } else {
          emitJalrotiaReminderEvent()
        }
      }

      else -> {
        // Reached after loading, an error or a non-reminder state has hidden the button, so this
        // must only be called while a flag is true.
        error("Both referral promo and jalrotia reminder are disabled!")
      }
    }
  }

  private fun getFriendListReminderStatus() {
    // collectLatest cancels work on an older emission when a newer one arrives. catch covers only
    // upstream failures, after which the flow ends and the last state stays.
    viewModelScope.launch {
      getFriendToBeRemindedListUseCase
        .getJalrotia()
        .catch {
          Log.e(tag, "JalrotiaRepo#getJalrotiaFriendReminderStatus() error", it)
        }
        .collectLatest { result ->
          when (result) {
            Resource.Loading -> {
              hideSideButton()
            }

            is Resource.Success -> {
              // The lists are partitioned before the state turns the button on, so a click never
              // reads them half-set.
              filterFriends(result.data)
              updateState {
                copy(
                  referralPromoEnabled = false,
                  jalrotiaReminderEnabled = true
                )
              }
            }

            is Resource.Error -> {
              Log.w(tag, "JalrotiaRepo#getJalrotiaFriendReminderStatus() error", result.exception)
              hideSideButton()
            }
          }
        }
    }
  }

  private fun getFriendReminderStatus() {
    viewModelScope.launch {
      // Plain collect handles every emission fully and in order.
      experimentsRepo.observeRewards()
        .catch {
          Log.e(tag, "JalrotiaRepo#getJalrotiaFriendReminderStatus() error", it)
        }
        .collect { result ->
          Log.d(tag, "JalrotiaRepo#getJalrotiaFriendReminderStatus() response = $result")
          when (result) {
            is Resource.Loading -> {
              hideSideButton()
            }

            is Resource.Success -> {
              val state = result.data
              // Any other successful state hides the button but keeps a friend selected earlier.
              if (state is JalrotiaReminderState.HasJalrotiaFriendReminder) {
                selectedFriend = state.jalrotiaReminderResponse
                updateState {
                  copy(
                    referralPromoEnabled = false,
                    jalrotiaReminderEnabled = true
                  )
                }
              } else {
                hideSideButton()
              }
            }

            is Resource.Error -> {
              Log.w(tag, "JalrotiaRepo#getJalrotiaFriendReminderStatus() error", result.exception)
              hideSideButton()
            }
          }
        }
    }
  }

  /**
   * Clears both flags, so a click after this hits the error branch.
   */
  private fun hideSideButton() {
    updateState {
      copy(
        referralPromoEnabled = false,
        jalrotiaReminderEnabled = false
      )
    }
  }
}
