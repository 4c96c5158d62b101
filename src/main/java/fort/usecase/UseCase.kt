/*
 * Generic use-case contract; Result is a type parameter, not the domain class.
 */
package fort.usecase

interface UseCase<T, Result> {

    fun execute(t: T): Result
}
