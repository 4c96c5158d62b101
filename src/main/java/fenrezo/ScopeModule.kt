package fenrezo

/**
 * Pairs a scope qualifier with the module declared for that scope.
 */
class ScopeModule(
    val scopeQualifier: vn.a_2,
    val module: tn.a_2
)
