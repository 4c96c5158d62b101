/*
 * Callbacks the onboarding adapter calls when the user starts or skips.
 */
package app.adapter

interface OnboardingJourneyHandler{
    fun onGetStarted()
    fun onSkip()
}
