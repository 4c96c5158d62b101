/*
 * Wraps values as Koin ParametersHolder instances for dependency injection.
 */
package mission.factory

import org.koin.core.parameter.ParametersHolder

object MissionFactory {

    fun of(vararg parameters: Any?) = ParametersHolder(_values = parameters.toMutableList())

    fun empty() = ParametersHolder()
}
