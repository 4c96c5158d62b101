package auth.flow

import xd.c_2

/**
 * The c_2 value "authentication_flow" differs from the property name variance.
 */
class AuthFlow(@c_2("authentication_flow") val variance: String)
