package app.pickup3

import android.location.Location

/**
 * Represents a single circular area around a location for which map data was fetched.
 */
class FetchedZone(val location: Location, val radiusInMeters: Float)
