/*
 * Returns a new list of government items ordered by englishName, and the input list is not
 * changed. compareValues puts a null name before any non-null one, and the stable sort keeps the
 * input order for equal names.
 */
package app.sort

import app.explore2.GovernmentItemUiModel

class GovernmentItemSorter {
    fun sortGovernmentItems(
        governmentItemUiModelList: List<GovernmentItemUiModel>
    ): List<GovernmentItemUiModel> {
        val comparator = GovernmentItemComparator()
        val sortedList = governmentItemUiModelList.sortedWith(comparator)

        return sortedList

    }


    private class GovernmentItemComparator : Comparator<GovernmentItemUiModel> {
        override fun compare(item1: GovernmentItemUiModel, item2: GovernmentItemUiModel): Int {

            return compareValues(item1.englishName, item2.englishName)
        }


    }

}
