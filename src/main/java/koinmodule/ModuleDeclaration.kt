/*
 * Builds a Koin module, applies the declaration block to it, and returns it.
 */
package koinmodule

import org.koin.core.module.Module

fun createModule(
    allowOverride: Boolean = false,
    moduleDeclaration: Module.() -> Unit,
): Module {
    // Overriding stays off unless the caller asks for it.
    val module = Module(allowOverride)
    moduleDeclaration(module)
    return module
}
