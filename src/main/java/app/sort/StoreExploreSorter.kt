/*
 * Returns a new list with every item whose status is 1 moved ahead of the rest. The sort is
 * stable, so each group keeps its input order.
 */
package app.sort

import app.explore2.StoreExploreItemUiModel

class StoreExploreSorter {
    fun sortFeaturedFirst(storeExploreItemUiModelList: List<StoreExploreItemUiModel>): List<StoreExploreItemUiModel> {
        val comparator = StoreExploreComparator()
        val sortedList = storeExploreItemUiModelList.sortedWith(comparator)

        return sortedList

    }


    private class StoreExploreComparator : Comparator<StoreExploreItemUiModel> {
        override fun compare(item1: StoreExploreItemUiModel, item2: StoreExploreItemUiModel): Int {

            // The arguments are swapped so that true sorts first: item1 status 1 against item2
            // status 0 gives compareValues(false, true), which is negative, so item1 comes first.
            return compareValues(
                (item2.status == 1),
                (item1.status == 1)
            )
        }


    }

}
