/*
 * Request body whose nullable giftId is serialized by Gson under the key gift_id.
 */
package gift

import com.google.gson.annotations.SerializedName

class GiftRequest(@SerializedName("gift_id") var giftId: String?)
