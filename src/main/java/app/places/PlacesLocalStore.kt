/*
 * Holds the application context, a lazily created Gson codec and a Preferences DataStore named
 * PlacesDataStore, with a string key for locations.
 */
package app.places

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson as JsonCodec

class PlacesLocalStore(applicationContext: Context) {
    private val context: Context = applicationContext
    /**
     * The Gson instance is built only on first access.
     */
    private val service by lazy { JsonCodec() }
    private val dataStoreName = "PlacesDataStore"
    /**
     * preferencesDataStore names its backing preferences file after dataStoreName and creates the
     * store on first access.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = dataStoreName)
    private val locationsKey = stringPreferencesKey("locations")
}
