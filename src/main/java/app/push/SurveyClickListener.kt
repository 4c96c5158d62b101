/*
 * Receives the survey_type that RoutingNotificationHandler reads from a type 39 push.
 */
package app.push

interface SurveyClickListener {
    fun onSurveyClicked(surveyType: String)
}
