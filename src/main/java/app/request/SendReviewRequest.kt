/*
 * Review submission body that can only be created through the nested builder, because the
 * constructor is private. The builder takes the operation ID, store, rate and category up front.
 * It takes the comment and the tag IDs optionally, through chained with-calls that return the same
 * builder. build copies the builder's current values into a new request, whose private val fields
 * Gson reads by reflection.
 */
package app.request

import com.google.gson.annotations.SerializedName

class SendReviewRequest private constructor(
        @SerializedName("points_operation_id")
        private val operationId: String,

        @SerializedName("store_id")
        private val storeId: String?,

        @SerializedName("rate")
        private val rate: Int?,

        @SerializedName("text")
        private val comment: String?,

        @SerializedName("category_id")
        private val categoryId: String?,

        @SerializedName("tags_ids")
        private val tagsIds: List<String>?
) {

    /**
     * rate is non-null here although the request field allows null, so every built request carries
     * a rating.
     */
    class SendReviewRequestBuilder(
            private var operationId: String,
            var storeId: String?,
            var rate: Int,
            private val categoryId: String?
    ) {

        /**
         * Public, so it can be set directly as well as through withComment.
         */
        var comment: String? = null
        private var tagsIds: List<String>? = null

        fun build(): SendReviewRequest {
            return SendReviewRequest(operationId, storeId, rate,
                    comment, categoryId, tagsIds)
        }

        fun withComment(comment: String?): SendReviewRequestBuilder {
            this.comment = comment
            return this
        }

        fun withTags(reviewTags: List<String>?): SendReviewRequestBuilder {
            this.tagsIds = reviewTags
            return this
        }
    }

    /**
     * Quotes the string fields, so a null storeId prints as storeId='null', because Kotlin string
     * concatenation turns null into the text null.
     */
    override fun toString(): String {
        return "SendReviewRequest{" +
                "operationId='" + operationId + '\''.toString() +
                ", storeId='" + storeId + '\''.toString() +
                ", rate=" + rate +
                ", comment='" + comment + '\''.toString() +
                ", categoryId='" + categoryId + '\''.toString() +
                ", tagsIds=" + tagsIds +
                '}'.toString()
    }
}
