/*
 * Sends analytics events for the store-open screen; sourceOfOpen must be assigned before
 * trackStoreOpenedWithSource, which otherwise throws IllegalStateException.
 */
package storeopen

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.util2.EventFlow
import tech.renlerex.shopx.base.view.BaseViewModel

class StoreOpenViewModel(
  private val analyticsManager: Analytics,
  appGeneralEventsBus: EventFlow
) : BaseViewModel<StoreOpenEmptyState>(appGeneralEventsBus, StoreOpenEmptyState) {

  /**
   * Passed as the source argument of the viewed-screen event.
   */
  lateinit var sourceOfOpen: String

  fun trackScreenOpened() {
    analyticsManager.trackEvent(AnalyticsEvents.updateAppEvent())
  }

  fun trackStoreOpenedWithSource() {
    if (::sourceOfOpen.isInitialized.not()) {
      error("Set a value for 'sourceOfOpen' variable first")
    }
    analyticsManager.trackEvent(AnalyticsEvents.viewedForceUpdateScreenEvent(sourceOfOpen))
  }
}
