package store.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the store Koin module once; every call returns that same instance.
 */
private val storeModule: Module =
    module(moduleDeclaration = StoreModuleDefinitions::define);

fun getStoreModule(): Module {
    return storeModule;
}
