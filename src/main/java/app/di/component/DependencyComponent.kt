package app.di.component

import org.koin.core.component.KoinComponent

/**
 * Marks a class that takes its dependencies from the app's global Koin container.
 */
interface DependencyComponent : KoinComponent
