package mission.factory

object MissionFactory {

    /**
     * Values keep argument order, and null entries are kept.
     */
    fun of(vararg parameters: Any?) = ParametersHolder(_values = parameters.toList())

    /**
     * Holder built with no values.
     */
    fun empty() = ParametersHolder()
}
