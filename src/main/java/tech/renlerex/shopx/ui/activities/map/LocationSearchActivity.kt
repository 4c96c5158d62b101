/*
 * Lets the user type a place name and shows Google Places autocomplete suggestions limited to one
 * country. It returns the chosen place's coordinates and name to the caller. Each edit of the
 * search field builds a new predictions request, stores it in predictionsRequest and sends it. A
 * reply is shown only if its request is still the latest one and the field is not blank. Choosing
 * a row fetches the place's LAT_LNG and finishes with RESULT_OK, while Cancel finishes without
 * setting a result, and both exits log an analytics event carrying how many prediction replies
 * arrived.
 */
package tech.renlerex.shopx.ui.activities.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.LocationAdapter
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import app.binding.LocationSearchBinding
import app.analytics.KeyboardUtils
import tech.renlerex.shopx.data.models.PlaceSuggestion
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents

class LocationSearchActivity : AppCompatActivity(), LocationAdapter.OnLocationClickListener {

    private lateinit var binding: LocationSearchBinding
    private lateinit var searchAdapter: LocationAdapter
    /**
     * Counts successful prediction replies, including replies later discarded as stale, and is
     * sent with the analytics event on cancel or selection.
     */
    private var requestCount = 0
    /**
     * Country passed to setCountries on every predictions request; readIntentExtras overwrites it
     * from the intent.
     */
    private var storeCountryCode = "EG"
    /**
     * Text to prefill the field with; it is set in readIntentExtras, so that call must run before
     * restoreSearchText.
     */
    private lateinit var searchText: String

    // Google Places
    private lateinit var placesClient: PlacesClient
    /**
     * Most recent request built by the watcher; fetchPredictions compares each reply's request
     * against it by identity.
     */
    private lateinit var predictionsRequest: FindAutocompletePredictionsRequest


    /**
     * Order matters: the extras and the Places client must exist before any search runs. The
     * adapter and watcher must be in place before restoreSearchText, because setting the text
     * fires afterTextChanged and starts a search for a non-blank prefill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestSearchFocus()
        readIntentExtras()
        initPlaces()
        setupRecyclerView()
        setupSearchWatcher()
        bindClickListeners()
        restoreSearchText()
    }


    private fun initPlaces() {
        val apiKey = "YOUR_PLACES_API_KEY"
        Places.initialize(applicationContext, apiKey)
        placesClient = Places.createClient(this)
    }

    private fun readIntentExtras() {
        // A missing extra, or a missing extras bundle, falls back to EG.
        storeCountryCode = intent.extras?.getString("store_country_code", "EG") ?: "EG"
        searchText = intent.extras?.getString("search_text", "") ?: ""
    }

    private fun setupRecyclerView() {
        searchAdapter = LocationAdapter(this)
        binding.rvLocations.layoutManager = LinearLayoutManager(this)
        binding.rvLocations.adapter = searchAdapter
    }

    private fun setupSearchWatcher() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Blank or whitespace-only text clears the list and hides the clear icon without
                // any network call.
                if (editable!!.isBlank()) {
                    searchAdapter.updateLocations(ArrayList(), "")
                    binding.ivRemove.visibility = View.GONE
                } else {
                    binding.ivRemove.visibility = View.VISIBLE
                    // A new request object is built per edit, so replies to earlier in-flight
                    // requests stop matching predictionsRequest.
                    predictionsRequest = FindAutocompletePredictionsRequest.builder()
                            .setCountries(storeCountryCode)
                            .setQuery(editable.toString()).build()
                    fetchPredictions()
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@LocationSearchActivity)
            trackSearchEvent()
            finish()
        }
        binding.ivRemove.setOnClickListener {
            // Clearing fires the watcher, which empties the list and hides this icon.
            binding.etSearch.text.clear()
        }
    }
    /**
     * The search is tracked before the fetch; fetchPlace has no failure listener, so on failure
     * the screen stays open and no result is set.
     */
    override fun onLocationSelected(locationPlace: PlaceSuggestion) {
        KeyboardUtils.hideKeyboard(this@LocationSearchActivity)
        trackSearchEvent()
        // Only the coordinates are requested, because the name comes from the prediction already
        // in hand.
        val placeField = listOf(Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(
                locationPlace.autocompletePrediction.placeId, placeField
        ).build()
        placesClient.fetchPlace(request).addOnSuccessListener { task ->
            val data = Intent()
            data.putExtra("search_place_key", task.place.latLng)
            // Passing null gives the primary text with no style spans.
            data.putExtra("search_place_name", locationPlace.autocompletePrediction
                    .getPrimaryText(null).toString())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun requestSearchFocus() {
        binding.etSearch.requestFocus()
        KeyboardUtils.showKeyboard(this@LocationSearchActivity)
    }

    private fun restoreSearchText() {
        binding.etSearch.setText(searchText)
        moveCursorToEnd()
    }

    private fun fetchPredictions() {
        // Captured locally so that, when the reply arrives, it can be compared with whichever
        // request is current then.
        val request = predictionsRequest
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener {
                    requestCount += 1
                    // Replies to an older query, or arriving after the field was cleared, are ignored.
                    if (request !== predictionsRequest || binding.etSearch.text.isBlank()) {
                        return@addOnSuccessListener
                    }
                    showPredictions(it)
                }
                .addOnFailureListener { exception ->
                    Log.e("location_search_fail", "addOnFailureListener: ${exception.message}")
                }
    }

    private fun showPredictions(response: FindAutocompletePredictionsResponse?) {
        // A null response or null prediction list yields an empty list; the current field text is
        // passed to the adapter along with the results.
        val locations = ArrayList<PlaceSuggestion>()
        response?.autocompletePredictions?.forEach {
            locations.add(PlaceSuggestion(it))
        }
        searchAdapter.updateLocations(locations, binding.etSearch.text.toString())
    }

    private fun trackSearchEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.userSearchingForLocationEvent(requestCount))
    }

    private fun moveCursorToEnd() {
        // Puts the caret after the prefilled text, e.g. a 5-character text puts it at index 5.
        binding.etSearch.setSelection(binding.etSearch.text.length)
    }
}
