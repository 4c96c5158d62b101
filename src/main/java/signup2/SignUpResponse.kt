/*
 * Carries the single non-null token string from sign-up.
 */
package signup2

data class SignUpResponse(val token:String)
