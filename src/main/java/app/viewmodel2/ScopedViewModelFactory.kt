/*
 * Lets a ViewModelProvider obtain a view model from a Koin scope, using the class, qualifier and
 * parameters given at construction; the requested modelClass is ignored.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import koin.viewmodel.ViewModelParameters
import org.koin.core.scope.Scope

class ScopedViewModelFactory<T : ViewModel>(private val scope: Scope, private val parameters: ViewModelParameters<T>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get(parameters.clazz, parameters.qualifier, parameters.parameters) as T
    }
}
