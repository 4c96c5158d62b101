package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Resolves a ViewModel factory using the given scope, with optional qualifier,
 * parameters, and savedstate support.
 */
object ViewModelScopes {

    fun <T : ViewModel> createScopedViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: vn.a_2?,
        parameters: (() -> un.a_2)?,
        state: (() -> Bundle)?,
        scope: xn.a_2
    ): ViewModelProvider.Factory {
        // The owner is also passed as the saved-state owner only when it is an h1.d_2 and a state
        // supplier was given. Otherwise null is passed.
        val ownerSavedState =
            if (owner is h1.d_2 && state != null) owner else null

        return kn.b_2.a(
            scope,
            kn.a_2(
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
