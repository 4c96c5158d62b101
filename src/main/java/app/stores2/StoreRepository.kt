/*
 * Turns the locally stored store list into a stream of at most three stores, recomputed on each
 * local emission.
 */
package app.stores2

import customer.data.CustomerStoreLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.renlerex.shopx.data.database.models.Store

class StoreRepository(
  private val customerLocalDataSource: CustomerStoreLocalDataSource,
) {
  fun getFavoriteStores(): Flow<List<Store>> {
    return flow {
      // Each upstream list is sorted and cut to its first three; shorter lists pass through whole.
      customerLocalDataSource.getStores().collect { stores ->
        val topStores = stores.sortedWith(
          PointsComparator()
        ).take(3)

        emit(topStores)
      }
    }
  }

  // Orders stores by ascending points
  internal class PointsComparator : Comparator<Store> {
    override fun compare(o1: Store, o2: Store): Int {
      return compareValues(o1.points, o2.points)
    }
  }
}
