/*
 * Holds a static map snapshot for one branch, requested once while the view model is constructed
 * and exposed as observable state. The Factory hands the branch, an optional location and the
 * image size to the constructor, and the init block then calls the pickup repository.
 */
package app.ordering3

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.delivery2.PickupRepository
import app.store.details.StaticMap
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Branch

class BranchImageViewModel(branch: Branch, location: Location?, imageWidth: Int, imageHeight: Int) : ViewModel() {
    /**
     * Stays null when no location was given, so observers of branchImagesLiveData must handle a
     * null getter result.
     */
    private var branchImages: LiveData<Resource<StaticMap>>? = null

    val branchImagesLiveData: LiveData<Resource<StaticMap>>?
        get() = branchImages

    init {
        loadBranch(branch, location, imageWidth, imageHeight)
    }

    private fun loadBranch(branch: Branch, location: Location?, imageWidth: Int, imageHeight: Int) {
        // Only a non-null location triggers a request; the branch id, the latitude and longitude,
        // and the pixel size are forwarded unchanged.
        if (location != null) {
            branchImages = PickupRepository.getInstance().fetchStaticMapSnapshot(
                    branch.id,
                    location.latitude, location.longitude, imageWidth, imageHeight)
        }
    }

    class Factory(private val branch: Branch, private val location: Location?, private val imageWidth: Int, private val imageHeight: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any exception from construction is printed and rethrown as IllegalArgumentException.
            try {
                return BranchImageViewModel(branch, location, imageWidth, imageHeight) as T
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Wrong Params in StoreOrderingTypeSelectionViewModel.Factory")
            }
        }
    }
}
