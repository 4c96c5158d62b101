package di

import app.core.ModuleRegistry
import org.koin.core.parameter.ParametersHolder
import scope.Scope2

/**
 * Carries the registry, scope and optional parameters into a factory's get or create.
 */
class InstanceContext(
    val koin: ModuleRegistry,
    val scope: Scope2,
    val parameters: ParametersHolder? = null
)
