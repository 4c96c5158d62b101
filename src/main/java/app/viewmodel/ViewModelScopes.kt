package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import koin.viewmodel.ViewModelParameters
import koin.viewmodel.resolveViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Resolves a ViewModel factory using the given scope, with optional qualifier,
 * parameters, and savedstate support.
 */
object ViewModelScopes {

    fun <T : ViewModel> createScopedViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
        state: (() -> Bundle)?,
        scope: Scope
    ): ViewModelProvider.Factory {
        // The owner is also passed as the saved-state owner only when it is an SavedStateRegistryOwner and a state
        // supplier was given. Otherwise null is passed.
        val ownerSavedState =
            if (owner is SavedStateRegistryOwner && state != null) owner else null

        return scope.resolveViewModelFactory(
            ViewModelParameters(
                clazz,
                qualifier,
                state,
                parameters,
                owner,
                ownerSavedState
            )
        )
    }
}
