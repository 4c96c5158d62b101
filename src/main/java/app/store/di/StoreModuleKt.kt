/*
 * Wraps the store definitions in a Koin module that can be loaded with other modules.
 */
package app.store.di

import org.koin.core.module.Module
import org.koin.dsl.module

val storeModule: Module = module(moduleDeclaration = StoreModuleDefinition::defineModule)
