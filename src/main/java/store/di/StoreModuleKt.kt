package store.di

import fenrezo.Module
import fenrezo.createModule

/**
 * Built once when the file is loaded; every getStoreModule call returns this same instance.
 */
private val storeModule: Module =
    createModule(moduleDeclaration = StoreModuleDefinitions::define);

fun getStoreModule(): Module {
    return storeModule;
}
