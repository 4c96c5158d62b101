package store.di

import app.analytics2.Analytics
import app.qualifier.BeanDefinition
import app.qualifier.Kind
import app.referral.ReferralMapper
import app.referral.ReferralPageViewModel
import app.routing.RoutingParser
import app.util2.EventFlow
import customer.data.CustomerRepository
import di.FactoryInstanceFactory
import fenrezo.DefinitionRegistrar
import fenrezo.Module
import fenrezo.ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import referral.FriendsFlowSource
import referral.ReferralDataStore
import scope.Scope
import util.CollectionUtils

object StoreModuleDefinitions {

    /**
     * Registers five factory definitions, all in the root scope. Each resolve runs its lambda
     * again and yields a new instance.
     */
    fun define(module: Module) {

        // ReferralPageViewModel
        val qualifier = null
        // All four dependencies are looked up by type with no qualifier and no parameters. Each
        // must have a definition that scope.get can reach, or creation fails.
        val definition1: (Scope, ParametersHolder) -> ReferralPageViewModel = { scope, parameterHolder ->
            ReferralPageViewModel(
                friendsFlowSource = scope.get(
                    clazz = FriendsFlowSource::class,
                    qualifier = null,
                    parameters = null
                ),
                referralMapper = scope.get(
                    clazz = ReferralMapper::class,
                    qualifier = null,
                    parameters = null
                ),
                analytics = scope.get(
                    clazz = Analytics::class,
                    qualifier = null,
                    parameters = null
                ),
                eventFlow = scope.get(
                    clazz = EventFlow::class,
                    qualifier = null,
                    parameters = null
                )
            )
        }
        // Empty secondaryTypes means this definition is found only as ReferralPageViewModel, never
        // by a supertype.
        val factory1 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier(),
            primaryType = ReferralPageViewModel::class,
            qualifier = qualifier,
            kind = Kind.Factory,
            definition = definition1,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        // The factory is registered on the module before DefinitionRegistrar wraps the same
        // factory, so both refer to one definition.
        module.registerFactory(factory1)
        DefinitionRegistrar(module, factory1)

        // RoutingParser
        val qualifier2 = null
        // These classes take no constructor arguments, so their definitions ignore the scope and
        // parameters.
        val definition2: (Scope, ParametersHolder) -> RoutingParser = { scope, parameterHolder ->
            RoutingParser()
        }
        val factory2 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier(),
            primaryType = RoutingParser::class,
            qualifier = qualifier2,
            kind = Kind.Factory,
            definition = definition2,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.registerFactory(factory2)
        DefinitionRegistrar(module, factory2)

        // ReferralMapper
        val qualifier3 = null
        val definition3: (Scope, ParametersHolder) -> ReferralMapper = { scope, parameterHolder ->
            ReferralMapper()
        }
        val factory3 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier(),
            primaryType = ReferralMapper::class,
            qualifier = qualifier3,
            kind = Kind.Factory,
            definition = definition3,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.registerFactory(factory3)
        DefinitionRegistrar(module, factory3)

        // ReferralDataStore
        val qualifier4 = null
        val definition4: (Scope, ParametersHolder) -> ReferralDataStore = { scope, parameterHolder ->
            ReferralDataStore()
        }
        val factory4 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier(),
            primaryType = ReferralDataStore::class,
            qualifier = qualifier4,
            kind = Kind.Factory,
            definition = definition4,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.registerFactory(factory4)
        DefinitionRegistrar(module, factory4)

        // FriendsFlowSource
        val qualifier5 = null
        // CustomerRepository is not declared in this module; it must be resolvable from the scope
        // when FriendsFlowSource is created.
        val definition5: (Scope, ParametersHolder) -> FriendsFlowSource = { scope, parameterHolder ->
            FriendsFlowSource(
                customerRepository = scope.get(
                    clazz = CustomerRepository::class,
                    qualifier = null,
                    parameters = null
                )
            )
        }
        val factory5 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier(),
            primaryType = FriendsFlowSource::class,
            qualifier = qualifier5,
            kind = Kind.Factory,
            definition = definition5,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.registerFactory(factory5)
        DefinitionRegistrar(module, factory5)
    }
}
