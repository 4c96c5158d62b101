package app.pickup4

/**
 * The branches of one store as the branch list shows them. The view model changes the selection
 * in place through [asList].
 */
data class PickupBranchListState(val list: MutableList<PickupBranchUiModel>) {

    fun asList(): MutableList<PickupBranchUiModel> = list
}
