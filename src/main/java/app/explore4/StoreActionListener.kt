/*
 * Callbacks through which store rows report taps and follow toggles.
 */
package app.explore4

interface StoreActionListener {
    fun onFollowChanged(followUiModel: FollowUiModel, position: Int)

    fun onStoreChosen(storeId: String, storeName: String)
}
