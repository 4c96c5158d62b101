package app.prefs

import android.location.Location
import tech.renlerex.shopx.data.database.models.Customer

interface UserKeyValueStore {
   /**
    * May return an empty string instead of null when no token is stored.
    */
   fun getToken(): String?
   suspend fun getLastLocation(): Location?
   suspend fun saveLastLocation(location: Location)
   fun getCustomer(): Customer?
}
