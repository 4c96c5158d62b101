/*
 * Registers a factory that builds NewSearchStoresViewModel from six injected dependencies.
 */
package app.di17

import koinmodule.createModule
import search.state.NewSearchStoresViewModel

val viewModelModule =
    createModule {
        factory { NewSearchStoresViewModel(get(), get(), get(), get(), get(), get()) }
    }
