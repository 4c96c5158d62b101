/*
 * Builds one Koin module by hand and registers three factory definitions through Koin's internal
 * APIs, which is why invisible-member access is suppressed. GetStoreBranchesUseCase is built from
 * StoreRepo, and PickupBranchMapper from Context. PickupBranchesViewModel is built from that use
 * case and mapper plus BranchMapper, GetLastLocationUseCase and EventFlow. Every dependency is
 * fetched from the requesting scope, so each type must be registered in a loaded module, or the
 * lookup fails when an instance is requested. The module is created once, and getModule always
 * returns that same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di14

import android.content.Context
import androidx.lifecycle.ViewModel
import pickupbranches.domain.GetStoreBranchesUseCase
import app.util2.EventFlow
import app.entrypoint.GetLastLocationUseCase
import app.store.BranchMapper
import app.pickup4.PickupBranchMapper
import app.pickup4.PickupBranchesViewModel
import app.store.datasource.StoreRepo
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module

class DependencyModule {
    companion object {
        /**
         * The first argument is createdAtStart, set to false here; the configurator runs right
         * away and fills the new module.
         */
        private val module: Module = module(false, ModuleConfigurator.instance)

        @JvmStatic
        fun getModule(): Module {
            return module
        }


        // Registers the use case, the mapper and the view model as factory definitions.
        private class ModuleConfigurator : (Module) -> Unit {
            /**
             * Lets the class act as the declaration lambda that module() expects.
             */
            override fun invoke(module: Module) {
                configure(module)
            }

            @OptIn(KoinInternalApi::class)
            private fun configure(module: Module) {
                // The parameters passed at lookup time are ignored; only the scope is used to
                // resolve StoreRepo.
                val mapper : (Scope, ParametersHolder) -> GetStoreBranchesUseCase = { scope, _ ->
                    val delegate: StoreRepo = scope.get(StoreRepo::class, null, null)
                    GetStoreBranchesUseCase(delegate)
                }
                // This uses the root scope, no extra qualifier and no secondary types, so the
                // definition is found only by its exact class. Kind.Factory makes every lookup
                // build a new instance.
                val beanDefinition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetStoreBranchesUseCase::class,
                    null,
                    mapper,
                    Kind.Factory,
                    listOf()
                )
                val instanceFactory = FactoryInstanceFactory(beanDefinition)
                // Indexing under the primary type is what makes the definition resolvable; without
                // it the factory is built but never found.
                module.indexPrimaryType(instanceFactory)
                Pair(module, instanceFactory)

                val mapper2 : (Scope, ParametersHolder) -> PickupBranchMapper = { scope, _ ->
                    val delegate: Context = scope.get(Context::class, null, null)
                    PickupBranchMapper(delegate)
                }
                val beanDefinition2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PickupBranchMapper::class,
                    null,
                    mapper2,
                    Kind.Factory,
                    listOf()
                )
                val instanceFactory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                Pair(module, instanceFactory2)

                // The lambda is typed as ViewModel, but the definition is keyed by
                // PickupBranchesViewModel::class, so callers must request that class. Dependencies
                // are resolved only when an instance is requested, so the order of these
                // registrations does not matter.
                val mapper3 : (Scope, ParametersHolder) -> ViewModel = { scope, _ ->
                    val delegate1: GetStoreBranchesUseCase = scope.get(GetStoreBranchesUseCase::class, null, null)
                    val delegate2: PickupBranchMapper = scope.get(PickupBranchMapper::class, null, null)
                    val delegate3: BranchMapper = scope.get(BranchMapper::class, null, null)
                    val delegate4: GetLastLocationUseCase = scope.get(GetLastLocationUseCase::class, null, null)
                    val delegate5: EventFlow = scope.get(EventFlow::class, null, null)
                    PickupBranchesViewModel(delegate1, delegate2, delegate3, delegate4, delegate5)
                }
                val beanDefinition3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PickupBranchesViewModel::class,
                    null,
                    mapper3,
                    Kind.Factory,
                    listOf()
                )
                val instanceFactory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                Pair(module, instanceFactory3)

            }

            companion object {
                /**
                 * This single configurator instance is what module() receives when the companion
                 * is initialized.
                 */
                val instance = ModuleConfigurator()
            }
        }
    }
}
