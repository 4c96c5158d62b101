package app.push

/**
 * @param storeId the store id corresponding to the snap.
 * @param snapId  the snap id.
 */
class SnapSelectedEvent(val storeId: String, val snapId: String)
