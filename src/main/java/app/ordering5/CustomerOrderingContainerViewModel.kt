/*
 * Sends one-shot navigation signals to the container screen and logs a single analytics event when
 * each instance is created. Signals go through a shared flow with no replay buffer, so only
 * collectors subscribed when a signal is emitted receive it.
 */
package app.ordering5

import analytics.AnalyticsClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.json.JSONObject as JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CustomerOrderingContainerViewModel : ViewModel() {
  private val navigationEvents = MutableSharedFlow<Unit>()

  val navigationFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

  init {
    logOrderingAnalytics()
  }

  /**
   * Every property is a constant zero or an empty list.
   */
  private fun logOrderingAnalytics() {
    val properties = JsonObject()
      .put("section names", listOf<String>())
      .put("number of sections", 0)
      .put("Variant", 0)
    properties.put("number of tiles", 0)
    properties.put("tile names", listOf<String>())
    AnalyticsClient.getInstance().logEvent(properties)
  }

  fun navigateToPickupSearch() {
    viewModelScope.launch {
      navigationEvents.emit(Unit)
    }
  }
}
