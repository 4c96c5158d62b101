/*
 * Pairs one UserProperty with a value that may be null.
 */
package app.analytics2

import app.analytics3.UserProperty

class AnalyticsParam(val name: UserProperty, val value: Any?)
