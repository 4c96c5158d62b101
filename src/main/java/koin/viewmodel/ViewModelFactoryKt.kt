/*
 * Picks a view model factory for a Koin scope: KoinViewModelFactory, given the class, qualifier
 * and parameters, when both registryOwner and state are set, and otherwise ScopedViewModelFactory
 * with the whole parameter object.
 */
package koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import app.viewmodel2.ScopedViewModelFactory

internal fun <T : ViewModel> Scope.resolveViewModelFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    return if (viewModelParameters.registryOwner != null && viewModelParameters.state != null) {
        KoinViewModelFactory(viewModelParameters.clazz, this, viewModelParameters.qualifier, viewModelParameters.parameters)
    } else {
        ScopedViewModelFactory(this, viewModelParameters)
    }
}
