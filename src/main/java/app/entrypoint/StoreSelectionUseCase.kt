/*
 * Forwards a store's followed flag, ID and context to the follow repository's update.
 */
package app.entrypoint

import android.content.Context
import app.delivery2.StoreFollowRepository

class StoreSelectionUseCase(private val repository: StoreFollowRepository) {
    fun setStoreId(context: Context, storeId: String, isFollowed: Boolean) = repository.updateFollowState(context, storeId, isFollowed)
}
