/*
 * Wraps an AppDatabase for FollowLocalDataSource but declares no members of its own.
 */
package follow

import app.data.BaseRemoteDataSource
import tech.renlerex.shopx.data.database.general.AppDatabase

class FollowLocalDataSourceImpl(private val appDatabase: AppDatabase) :
    FollowLocalDataSource, BaseRemoteDataSource() {}
