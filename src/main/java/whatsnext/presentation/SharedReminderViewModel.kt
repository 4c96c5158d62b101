/*
 * Reads the reminder variant from remote config once, at construction. It also exposes a boolean
 * flow that starts false; enableReminder sets it to true, and nothing in this class sets it back.
 */
package whatsnext.presentation

import app.config.FeatureSource
import app.remoteconfig2.Variant
import app.util2.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.renlerex.shopx.base.view.BaseViewModel

class SharedReminderViewModel(
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<SharedReminderUiState>(appGeneralEventsBus, SharedReminderUiState) {
    val variant: Variant = appRemoteConfig.reminderConfig().variant()

    private val mutableFlag = MutableStateFlow(false)
    /**
     * A read-only view of mutableFlag, so collectors can observe the flag but only enableReminder
     * can change it.
     */
    val reminderFlag = mutableFlag.asStateFlow()

    companion object {
        private val TAG = SharedReminderViewModel::class.simpleName
    }

    fun enableReminder() {
        mutableFlag.value = true
    }
}
