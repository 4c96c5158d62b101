/*
 * Opens PickupMapActivity, passing the given location, null included, in a Bundle under the
 * "pickup_location" key.
 */
package pickup.map.nav

import android.location.Location
import android.os.Bundle
import app.util2.ActivityNavigator
import tech.renlerex.shopx.features.pickupMap.view.PickupMapActivity

class PickupMapNavigator : ActivityNavigator() {
    fun showPickupMap(location: Location?) {
        val bundle = Bundle()
        bundle.putParcelable("pickup_location", location)
        openActivity(PickupMapActivity::class.java, bundle)
    }
}
