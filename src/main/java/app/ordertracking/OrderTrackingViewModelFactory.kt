/*
 * Builds OrderTrackingViewModel for a ViewModelProvider. Each of its five dependencies is resolved
 * from Koin through a lazy inject delegate that is read when it is passed to the constructor. Any
 * other requested class is rejected with an IllegalArgumentException.
 */
package app.ordertracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.FeatureSource
import app.ordering.FlowRepository
import app.ordering2.OrderDetailProvider
import app.util2.EventFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderTrackingViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is OrderTrackingViewModel or one of its supertypes,
        // which makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(OrderTrackingViewModel::class.java)) {
            val orderTrackingMapper: OrderTrackingMapper by this.inject()
            val lastOrderStatusUseCase: OrderDetailProvider by this.inject()
            val orderingRepo: FlowRepository by this.inject()
            val appGeneralEventsBus: EventFlow by this.inject()
            val appRemoteConfig: FeatureSource by this.inject()
            return OrderTrackingViewModel(
                appGeneralEventsBus,
                orderTrackingMapper,
                lastOrderStatusUseCase,
                orderingRepo,
                appRemoteConfig
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
