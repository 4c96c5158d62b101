/*
 * Registers a Koin factory, so each request resolves StoreRepository and wraps it in a new
 * LoyaltyItemsUseCase.
 */
package app.store.di

import app.stores.data.StoreRepository
import loyalty.LoyaltyItemsUseCase
import org.koin.core.module.Module

internal object StoreModuleDefinition {
    fun defineModule(module: Module) {
        module.factory { get<StoreRepository>().let(::LoyaltyItemsUseCase) }
    }
}
