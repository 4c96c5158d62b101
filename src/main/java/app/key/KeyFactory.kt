/*
 * Wraps a name in a Koin StringQualifier; both functions do exactly this.
 */
package app.key

import org.koin.core.qualifier.StringQualifier as Qualifier2

fun forName(name: String): Qualifier2 = Qualifier2(name)

fun forLabel(name: String): Qualifier2 = Qualifier2(name)
