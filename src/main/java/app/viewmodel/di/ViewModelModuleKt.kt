/*
 * Wraps the view model definition in a Koin module that can be loaded with other modules.
 */
package app.viewmodel.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleDefinition::defineModule)
