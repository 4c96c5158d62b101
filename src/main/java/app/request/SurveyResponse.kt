/*
 * Request body carrying a customer's survey answers as a JSON list.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @SerializedName("customer_responses") val customerResponses: List<AnswerResponse>
) {
    /**
     * Links one question id to the chosen answer id.
     */
    data class AnswerResponse(
        @SerializedName("question_id") val questionId: Int,
        @SerializedName("answer_id") val answerId: Int
    )
}
