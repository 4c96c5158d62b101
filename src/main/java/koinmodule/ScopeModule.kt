/*
 * Pairs a Koin module with a scope qualifier, both held read-only.
 */
package koinmodule

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

class ScopeModule(
    val scopeQualifier: Qualifier,
    val module: Module
)
