/*
 * Produces a ViewModelProvider.Factory only when invoke is called. Each call looks up the
 * activity's scope at that moment, then passes it with the stored owner, qualifier and parameter
 * producer to ViewModelScopes.createScopedViewModel for StoreMainViewModel.
 */
package tech.renlerex.shopx.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import di.Producer
import app.di.ext.getScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.ordering3.StoreMainViewModel
import app.viewmodel.ViewModelScopes

// Builds the factory for StoreMainViewModel within the activity's scope
class StoreViewModelProviderLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProducer: Producer<ParametersHolder>?,
    private val activity: ComponentActivity
) : Producer<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The scope is fetched per call, not at construction, so it reflects the activity's state
        // when the factory is needed.
        val scope = activity.getScope()
        // The fifth argument is fixed at null for every call.
        return ViewModelScopes.createScopedViewModel(
            owner,
            StoreMainViewModel::class,
            qualifier,
            parametersProducer,
            null,
            scope
        )
    }
}
