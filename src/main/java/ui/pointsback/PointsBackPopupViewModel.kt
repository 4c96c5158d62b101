/*
 * Sends a customer config update carrying false. The empty collect starts the flow, and errors are
 * only logged. The work runs in viewModelScope, and the view model is shared with the activity, so
 * it keeps running after the dialog is dismissed.
 */
package ui.pointsback

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.data.ConfigRepository
import app.request.CustomerConfigRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PointsBackPopupViewModel(private val configRepository: ConfigRepository) : ViewModel() {

    fun setShowPointsBackPopupFalse() {
        viewModelScope.launch {
            configRepository.updateCustomerConfig(CustomerConfigRequest(false))
                .catch { error -> Log.e(TAG, "configRepo#setShowPointsBackPopupFalse() error", error) }
                .collect { }
        }
    }

    companion object {
        private val TAG = PointsBackPopupViewModel::class.simpleName
    }
}
