package app.dao

import tech.renlerex.shopx.data.database.models.AddPointsOperation

abstract class AddPointsDao : BaseDao<AddPointsOperation>() {
    abstract fun getAll(): List<AddPointsOperation>

    abstract fun getByStoreId(storeId: String): List<AddPointsOperation>

    abstract fun getAllPending(): List<AddPointsOperation>

    /**
     * Returns getAll() unchanged; any ordering is whatever getAll gives unless a subclass
     * overrides this.
     */
    open fun getAllOrdered(): List<AddPointsOperation> = getAll()

    abstract fun getSince(currentTimeStamp: Long): List<AddPointsOperation>

    abstract fun getAllArray(): Array<AddPointsOperation>

    abstract fun getSinceSignup(signupTime: Long): Array<AddPointsOperation>

    /** The unseen operations earned before signup. */
    abstract fun getPresignupUnseen(signupTime: Long): Array<AddPointsOperation>

    /** The unseen operations, a store's next to each other (newest first). */
    abstract fun getAllSorted(): Array<AddPointsOperation>

    /** The operations whose snoozed reminder is due by currentTimeStamp. */
    abstract fun getActive(currentTimeStamp: Long): List<AddPointsOperation>
}
