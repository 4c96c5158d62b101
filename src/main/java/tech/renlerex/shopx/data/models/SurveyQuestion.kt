/*
 * Gson models for a survey question and its list of answers. snake_case JSON keys map to camelCase
 * fields, and each answer points back to its question by questionId, which is held as a String.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

data class SurveyQuestion(
    val id: Int,
    val question: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val answers: List<Answer>
) {
    data class Answer(
        val id: Int,
        val answer: String,
        @SerializedName("question_id")
        val questionId: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String
    )
}
