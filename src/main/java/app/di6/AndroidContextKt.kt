package app.di6

import android.app.Application
import android.content.Context
import app.core.ModuleContainer
import app.log.LogLevel2
import app.qualifier.BeanDefinition
import app.qualifier.Kind
import di.SingleInstanceFactory
import logging.AndroidLogger
import fenrezo.bindClasses
import fenrezo.createModule
import registry.ScopeRegistry

/**
 * Registers the given context as a root-scope singleton. An Application is bound as both Context
 * and Application, so either lookup resolves to it.
 */
fun ModuleContainer.androidContext(androidContext: Context): ModuleContainer {
    val coreRegistry = registry
    // The level is checked first so the message is only logged at INFO.
    if (coreRegistry.logger.isAt(LogLevel2.INFO)) {
        coreRegistry.logger.info("[init] declare Android Context")
    }
    if (androidContext is Application) {
        coreRegistry.loadModules(
            listOf(
                createModule(block = {
                    val factory = SingleInstanceFactory(BeanDefinition<Application>(
                        ScopeRegistry.rootScopeQualifier, Application::class, null, { _, _ -> androidContext as Application }, Kind.Singleton, emptyList()
                    ))
                    registerFactory(factory)
                    if (isCreatedAtStart()) {
                        // Instantiated eagerly only when the module is flagged created-at-start.
                        addEagerFactory(factory)
                    }
                    Pair(this, factory).let { beanDefinitionRegistrar ->
                        bindClasses(beanDefinitionRegistrar, arrayOf(Context::class, Application::class))
                    }
                })
            )
        )
    } else {
        // A plain Context is bound only as Context, so resolveApplication() fails in this case.
        coreRegistry.loadModules(
            listOf(
                createModule(block = {
                    val factory = SingleInstanceFactory(BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, Context::class, null, { _, _ -> androidContext }, Kind.Singleton, emptyList())
                    )
                    registerFactory(factory)
                    if (isCreatedAtStart()) {
                        addEagerFactory(factory)
                    }
                    Pair(this, factory)
                })
            )
        )
    }
    return this
}

/**
 * Replaces the registry's logger with an AndroidLogger at this level and returns the container for
 * chaining.
 */
fun ModuleContainer.setLogLevel(level: LogLevel2): ModuleContainer {
    registry.setupLogger(AndroidLogger(level))
    return this
}
