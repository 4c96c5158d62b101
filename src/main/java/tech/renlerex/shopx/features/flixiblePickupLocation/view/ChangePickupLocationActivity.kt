/*
 * Hosts the pickup-location navigation graph and returns the coordinates the user picks.
 * createIntent stores the current location, selected location and pickup address as extras under
 * string keys. onCreate reads them back under the same keys and passes them to the graph as start
 * arguments, so the keys must match in all three places. When onLocationPicked delivers a LatLng,
 * the activity sets it as an OK result and finishes.
 */
package tech.renlerex.shopx.features.flixiblePickupLocation.view

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.LocationListener
import com.google.android.gms.maps.model.LatLng
import tech.renlerex.shopx.R

class ChangePickupLocationActivity: AppCompatActivity(), LocationListener {

    private var currentLocation : Location? = null
    private var selectedLocation : Location? = null
    private var pickupAddress : String? = null

    companion object {
        fun createIntent(context: Context?, currentLocation: Location?, selectedLocation : Location?, currentPickUpAddress: String?): Intent {
            val intent = Intent(context, ChangePickupLocationActivity::class.java)
            intent.putExtra("current location", currentLocation)
            intent.putExtra("selected location", selectedLocation)
            intent.putExtra("pickup address", currentPickUpAddress)
            return intent
        }
    }

    private fun readIntentExtras() {
        currentLocation = intent?.getParcelableExtra("current location")
        selectedLocation = intent?.getParcelableExtra("selected location")
        pickupAddress = intent?.getStringExtra("pickup address")
    }

    /**
     * This must run after setContentView, because the nav_host_fragment lookup and cast need the
     * inflated layout. setGraph with the bundle makes these values the start destination's
     * arguments.
     */
    private fun passArgsToNavHost() {
        val bundle = Bundle()
        bundle.putString("pickup address", pickupAddress)
        bundle.putParcelable("current location", currentLocation)
        bundle.putParcelable("selected location", selectedLocation)

        // Get the NavHostFragment
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Set the graph on the NavController with the start arguments
        navHostFragment.navController.setGraph(R.navigation.location_nav_graph, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pickup_location)

        readIntentExtras()
        passArgsToNavHost()
    }

    override fun onLocationPicked(latLng: LatLng) {
        val result = Intent()
        // The result reuses the "selected location" key but holds a LatLng, not the Location that
        // was passed in, so the caller must read it as a LatLng.
        result.putExtra("selected location", latLng)
        setResult(RESULT_OK, result)
        finish()
    }
}
