/*
 * Combines a branch stream and a location stream into travel details. Each input change stores its
 * latest value, and once both are non-null, a fresh estimate is requested from PickupRepository
 * and its emissions are forwarded. Only one estimate source is attached at a time. The public
 * addSource and removeSource throw, so the inputs are wired only in init through super.
 */
package app.ui.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.delivery2.PickupRepository
import app.store.details.BranchTravelDetails
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Branch

/**
 * Emits the travel details from the current location to the branch.
 */
class BranchEstimateLiveData(branchLiveData: LiveData<Branch?>, locationLiveData: LiveData<Location?>) :
    MediatorLiveData<Resource<BranchTravelDetails>?>() {
    private var branch: Branch? = null
    private var location: Location? = null
    /**
     * Holds the estimate LiveData currently attached, so it can be detached when a newer request
     * replaces it.
     */
    private var estimateSource: LiveData<*>? = null

    private fun emitValue(value: Resource<BranchTravelDetails>) {
        setValue(value)
    }

    private fun onBranchChanged(branch: Branch?) {
        this.branch = branch
        fetchEstimate()
    }

    private fun onLocationChanged(location: Location?) {
        this.location = location
        fetchEstimate()
    }

    private fun fetchEstimate() {
        // Copies the fields into locals so the null check smart-casts them, and does nothing until
        // both have arrived.
        val location = location
        val branch = branch
        if (location == null || branch == null) {
            return
        }

        // -1 when the branch has no maximum preparation time
        val estimateLiveData = PickupRepository.getInstance().fetchBranchTravelTime(
            branch.id,
            location.latitude,
            location.longitude,
            branch.storePickupPreparationTimeMaxInMinutes ?: -1
        )
        // Detaches the previous estimate before attaching the new one, so an older request can no
        // longer emit after a newer one; super is used because this class's overrides throw.
        estimateSource?.let { super.removeSource(it) }
        estimateSource = estimateLiveData
        super.addSource(
            estimateLiveData
        ) { value -> emitValue(value) }
    }

    /**
     * @throws [UnsupportedOperationException] Use [observeBranch]
     */
    @Throws(UnsupportedOperationException::class)
    override fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException("This operation doesn't support adding sources from any out source")
    }

    override fun <S> removeSource(toRemote: LiveData<S>) {
        throw UnsupportedOperationException("This operation doesn't support removing sources from any out source")
    }

    private fun observeBranch(data: LiveData<Branch?>) {
        super.addSource(
            data
        ) { newData -> onBranchChanged(newData) }
    }

    private fun observeLocation(data: LiveData<Location?>) {
        super.addSource(
            data
        ) { newData -> onLocationChanged(newData) }
    }

    init {
        observeBranch(branchLiveData)
        observeLocation(locationLiveData)
    }
}
