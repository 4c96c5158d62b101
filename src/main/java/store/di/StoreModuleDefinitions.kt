/*
 * Registers five unnamed factory definitions in a Koin module by hand, building each
 * BeanDefinition directly rather than through the DSL. Each block pairs a creation lambda with a
 * definition bound to the root scope. It wraps that definition in a FactoryInstanceFactory and
 * indexes it by its primary type, so every get builds a new instance. The lambdas run only at
 * lookup time, so the order of the blocks does not matter, even though ReferralPageViewModel pulls
 * FriendsFlowSource and ReferralMapper from blocks further down.
 */
package store.di

import app.analytics2.Analytics
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.referral.ReferralMapper
import app.referral.ReferralPageViewModel
import app.routing.RoutingParser
import app.util2.EventFlow
import customer.data.CustomerRepository
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import referral.FriendsFlowSource
import referral.ReferralDataStore
import org.koin.core.scope.Scope
import util.CollectionUtils

object StoreModuleDefinitions {

    /** Koin's root scope ("_root_"); ScopeRegistry keeps its own copy internal. */
    private val rootScopeQualifier = StringQualifier("_root_")

    /**
     * The opt-in covers indexPrimaryType, which Koin marks as internal API.
     */
    @OptIn(KoinInternalApi::class)
    fun define(module: Module) {

        // ReferralPageViewModel
        val qualifier = null
        // Each dependency is looked up by class, with no qualifier or parameters, only when the
        // view model is built; a type with no matching definition makes Koin throw at that get.
        val definition1: (Scope, ParametersHolder) -> ReferralPageViewModel = { scope, parameterHolder ->
            ReferralPageViewModel(
                getReferralCodeUseCase = scope.get(
                    clazz = FriendsFlowSource::class,
                    qualifier = null,
                    parameters = null
                ),
                referralMapper = scope.get(
                    clazz = ReferralMapper::class,
                    qualifier = null,
                    parameters = null
                ),
                analyticsManager = scope.get(
                    clazz = Analytics::class,
                    qualifier = null,
                    parameters = null
                ),
                appGeneralEventsBus = scope.get(
                    clazz = EventFlow::class,
                    qualifier = null,
                    parameters = null
                )
            )
        }
        // Kind.Factory with a FactoryInstanceFactory caches nothing: two gets of
        // ReferralPageViewModel yield two objects, each with its own new FriendsFlowSource and
        // ReferralMapper, since those are factories too.
        val factory1 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = ReferralPageViewModel::class,
            qualifier = qualifier,
            kind = Kind.Factory,
            definition = definition1,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        // Indexing under the primary type is what makes the definition findable; secondaryTypes is
        // empty, so a lookup by a supertype or interface finds nothing.
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)

        // RoutingParser
        val qualifier2 = null
        val definition2: (Scope, ParametersHolder) -> RoutingParser = { scope, parameterHolder ->
            RoutingParser()
        }
        val factory2 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = RoutingParser::class,
            qualifier = qualifier2,
            kind = Kind.Factory,
            definition = definition2,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)

        // ReferralMapper
        val qualifier3 = null
        val definition3: (Scope, ParametersHolder) -> ReferralMapper = { scope, parameterHolder ->
            ReferralMapper()
        }
        val factory3 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = ReferralMapper::class,
            qualifier = qualifier3,
            kind = Kind.Factory,
            definition = definition3,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)

        // ReferralDataStore
        val qualifier4 = null
        val definition4: (Scope, ParametersHolder) -> ReferralDataStore = { scope, parameterHolder ->
            ReferralDataStore()
        }
        val factory4 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = ReferralDataStore::class,
            qualifier = qualifier4,
            kind = Kind.Factory,
            definition = definition4,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)

        // FriendsFlowSource
        val qualifier5 = null
        // CustomerRepository must be resolvable from the root scope whenever a
        // ReferralPageViewModel is built, since this lambda runs inside that build.
        val definition5: (Scope, ParametersHolder) -> FriendsFlowSource = { scope, parameterHolder ->
            FriendsFlowSource(
                repo = scope.get(
                    clazz = CustomerRepository::class,
                    qualifier = null,
                    parameters = null
                )
            )
        }
        val factory5 = FactoryInstanceFactory(BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = FriendsFlowSource::class,
            qualifier = qualifier5,
            kind = Kind.Factory,
            definition = definition5,
            secondaryTypes = CollectionUtils.emptyList(),
        ))
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
    }
}
