/*
 * Holds a ModuleRegistry and loads Koin modules into it, always passing the override flag;
 * instances come only from create().
 */
package app.core

import app.log.LogLevel
import org.koin.core.module.Module
import timing.measureDuration

class ModuleContainer private constructor() {
    val registry: ModuleRegistry = ModuleRegistry()
    /**
     * Never changed within this class, so every load allows overrides.
     */
    private var allowOverride: Boolean = true

    fun loadModules(modules: List<Module>): ModuleContainer = also {
        // Timing and the definition count are logged only at INFO; otherwise the modules load
        // untimed.
        if (registry.logger.isEnabled(LogLevel.INFO)) {
            val duration: Double = measureDuration {
                applyModules(modules)
            }
            val definitions: Int = registry.definitions.size
            registry.logger.log("loaded $definitions definitions - $duration ms")
        } else {
            applyModules(modules)
        }
    }

    private fun applyModules(modules: List<Module>) = registry.loadModules(modules, allowOverride)

    fun clear() = registry.clear()

    companion object {
        fun create(): ModuleContainer = ModuleContainer()
    }
}
