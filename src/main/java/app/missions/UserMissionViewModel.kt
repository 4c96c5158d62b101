/*
 * Exposes the user mission from the use case as a StateFlow that starts at Loading, and a
 * countdown StateFlow updated once per second until a given end time. The intro popup flag lives
 * in the "shared" preferences under one key and reads true until markIntroPopupShown stores false.
 * The countdown emits a Timer on each tick and null when it finishes. cancelTimer stops ticking
 * but leaves the last emitted value in place.
 */
package app.missions

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.data.Resource
import app.config.FeatureFlags
import app.session.SessionManager
import app.util2.getBoolean2
import app.util2.putBoolean
import domain.ShopRepositoryUseCase
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.UserMissionRequest

class UserMissionViewModel(
    private val getUserMissionUseCase: ShopRepositoryUseCase
) : ViewModel() {

    private val mutableMissionState = MutableStateFlow<Resource<UserMission>>(Resource.Loading)
    val missionState: StateFlow<Resource<UserMission>> = mutableMissionState

    private var countDownTimer: CountDownTimer? = null
    private val mutableTimer = MutableStateFlow<Timer?>(Timer())
    val timer: StateFlow<Timer?> = mutableTimer

    fun shouldShowIntroPopup(context: Context): Boolean {
        return context.getBoolean2(
            "shared",
            "show_intro_animation_popup_for_mission",
            true
        )
    }

    fun markIntroPopupShown(context: Context) {
        context.putBoolean(
            "shared",
            "show_intro_animation_popup_for_mission",
            false
        )
    }

    /**
     * Each call cancels the previous timer before starting the new one, so only one countdown runs.
     */
    fun startTimer(endTimeInMillis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(remainingMillis(endTimeInMillis), 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90,061,000 ms left gives 90,061 s, so 1 s; then 1,501 min gives 1 min;
                // then 25 h gives 1 h and 1 day.
                var long = millisUntilFinished / 1_000
                val seconds = long % 60
                long /= 60
                val minute = long % 60
                long /= 60
                val hour = long % 24
                val days = long / 24
                mutableTimer.value = Timer(days.toInt(), hour.toInt(), minute.toInt(), seconds.toInt())
            }

            override fun onFinish() {
                mutableTimer.value = null
            }
        }.also { it.start() }
    }

    private fun remainingMillis(endTimeInMillis: Long): Long {
        // An end time already in the past gives a duration of zero or less, so CountDownTimer runs
        // onFinish at once and the timer becomes null.
        return endTimeInMillis - System.currentTimeMillis()
    }

    fun getUserMission() {
        viewModelScope.launch {
            // A missing config duration is sent as 0 days, and each Resource the flow emits is
            // pushed into missionState.
            getUserMissionUseCase.fetchResponse(
                UserMissionRequest(FeatureFlags.userMissionConfig.durationInDays ?: 0)
            ).collect {
                mutableMissionState.emit(it)
            }
        }
    }

    fun isLoggedIn(): Boolean {
        return SessionManager.getInstance().isLoggedIn()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }
}
