package fenrezo

fun createModule(
    allowOverride: Boolean = false,
    moduleDeclaration: tn.a_2.() -> Unit,
): tn.a_2 {
    val module = tn.a_2(allowOverride)
    // The block runs immediately on the new module, before it is returned.
    moduleDeclaration(module)
    return module
}
